/*
 * Robolectric tests of three small library classes, run against real activities and dialogs.
 * RootViewTracker walks the views held in the static ViewRegistry and reports each distinct
 * visible root once to an ImpressionSink, in ascending Z order. Each reported root also gets a
 * geometry entry in the JSON's childViews. The snackbar test checks that SnackbarAnimListener ends
 * a fade with the view shown and the holder's animator field cleared. The last test checks that
 * AppContextHolder keeps the first non-null application context it receives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void rootViewTrackerReportsEachVisibleRootOnceInAscendingZ() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        View shown = new View(activity);
        View shownToo = new View(activity);
        View gone = new View(activity);
        // This view shares the activity's root with the two visible views, so that root must still
        // be reported just once.
        gone.setVisibility(View.GONE);
        content.addView(shown);
        content.addView(shownToo);
        content.addView(gone);
        activity.setContentView(content);
        Dialog lower = new Dialog(activity);
        View inLower = new View(activity);
        lower.setContentView(inLower);
        lower.show();
        Dialog transparent = new Dialog(activity);
        View inTransparent = new View(activity);
        transparent.setContentView(inTransparent);
        transparent.show();
        ((View) inTransparent.getParent()).setAlpha(0f);
        shadowOf(Looper.getMainLooper()).idle();
        // Raising the activity's decor view above the dialogs puts it last in ascending Z order,
        // which the expected list relies on.
        activity.getWindow().getDecorView().setTranslationZ(1000f);

        RootViewTracker tracker = new RootViewTracker(new RootViewTracker(null));
        final List<View> reported = new ArrayList<View>();
        // Records each view passed to processView, then defers to the default handling.
        ImpressionSink recorder = new ImpressionSink() {
            @Override
            public void processView(View view, ImpressionCollector collector, JSONObject json) {
                reported.add(view);
                super.processView(view, collector, json);
            }
        };
        // With no registry, the tracker has nothing to walk and reports nothing.
        ViewRegistry.instance = null;
        tracker.reportRootViews(null, new JSONObject(), recorder, false);
        assertEquals(0, reported.size());

        ViewRegistry.instance = new ViewRegistry();
        // Six tracked views: two share the activity root, one is gone, one sits in the transparent
        // dialog, one in the lower dialog, and one was never attached, so only two roots are
        // reported.
        for (View view : Arrays.asList(shown, gone, inTransparent, shownToo, inLower, new View(activity))) {
            ViewRegistry.instance.getTrackedViews().add(new TrackedView(view));
        }
        JSONObject json = new JSONObject();
        tracker.reportRootViews(null, json, recorder, false);
        assertEquals(Arrays.asList(lower.getWindow().getDecorView(), activity.getWindow().getDecorView()), reported);
        assertEquals(2, json.getJSONArray("childViews").length());
        // The second childViews entry is fixed at zero position and zero size.
        assertEquals("{\"x\":0,\"y\":0,\"width\":0,\"height\":0}", json.getJSONArray("childViews").get(1).toString());
        // The registry is static, so it is reset here to keep other tests from seeing these views.
        ViewRegistry.instance = null;
    }

    @Test
    public void snackbarFadeShowsTheViewAndClearsTheAnimatorAtTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        SnackbarHolder holder = new SnackbarHolder();
        holder.animatedView = new View(activity);
        holder.animatedView.setVisibility(View.INVISIBLE);
        holder.animatedView.setAlpha(0f);
        parent.addView(holder.animatedView);
        activity.setContentView(parent);
        // The animation targets 0.5 alpha over 100 ms, yet the view is expected to end fully
        // opaque, so the listener's end handling must set the final state.
        holder.fadeAnimator = ViewCompat.animate(holder.animatedView).alpha(0.5f).setDuration(100).setListener(new SnackbarAnimListener(holder));
        holder.fadeAnimator.start();
        // One second of looper time lets the 100 ms animation finish and its end callback run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, holder.animatedView.getVisibility());
        assertEquals(1f, holder.animatedView.getAlpha(), 0f);
        assertNull(holder.fadeAnimator);
    }

    @Test
    public void appContextHolderKeepsTheFirstApplicationContext() {
        // The holder is static, so it is cleared first, making the first init in this test the one
        // that counts.
        AppContextHolder.appContext = null;
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.init(null);
        assertNull(AppContextHolder.appContext);
        AppContextHolder.init(first);
        assertSame(first.getApplicationContext(), AppContextHolder.appContext);
        // A context whose application context is itself, unlike the stored one, must not replace
        // the first stored context.
        AppContextHolder.init(new android.content.ContextWrapper(null) {
            @Override
            public android.content.Context getApplicationContext() {
                return this;
            }
        });
        assertSame(first.getApplicationContext(), AppContextHolder.appContext);
    }
}
