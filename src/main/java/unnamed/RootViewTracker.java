package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

/**
 * Reports each visible window root once to the listener, in ascending z order.
 */
public class RootViewTracker implements ImpressionCollector {
    
    public final ImpressionCollector delegate;

    
    public RootViewTracker(final ImpressionCollector delegate) {
        this.delegate = delegate;
    }

    
    /**
     * The view is ignored; every call returns a new geometry object with all four values 0.
     */
    @Override
    public JSONObject emptyJson(final View view) {
        return ViewJsonFactory.create(0, 0, 0, 0);
    }

    
    /**
     * With no registry instance, nothing is reported. The listener must be an ImpressionSink, or
     * the cast throws ClassCastException.
     */
    @Override
    public void reportRootViews(final View view, final JSONObject jsonObject, final ImpressionCollector.ImpressionListener impressionListener, final boolean flag) {
        final ArrayList<View> list = new ArrayList<View>();
        final ViewRegistry registry = ViewRegistry.instance;
        if (registry != null) {
            final Collection<TrackedView> trackedViews = registry.getTrackedViews();
            // Keyed by identity, so several tracked views sharing one root add it only once;
            // capacity is sized from the tracked count as 2n+3.
            final IdentityHashMap<View, View> identityHashMap = new IdentityHashMap<View, View>(2 * trackedViews.size() + 3);
            for (final TrackedView trackedView : trackedViews) {
                final View candidate = trackedView.getView();
                if (candidate != null) {
                    boolean attached = true;
                    // isAttachedToWindow needs API 19, so older devices treat every view as
                    // attached.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !candidate.isAttachedToWindow()) {
                        attached = false;
                    }
                    // Visible only when shown and no ancestor is fully transparent
                    boolean visible = false;
                    if (attached && candidate.isShown()) {
                        View current = candidate;
                        visible = true;
                        while (current != null) {
                            if (current.getAlpha() == 0.0f) {
                                visible = false;
                                break;
                            }
                            final ViewParent parent = current.getParent();
                            if (parent instanceof View) {
                                current = (View)parent;
                            }
                            else {
                                current = null;
                            }
                        }
                    }
                    if (visible) {
                        final View rootView = candidate.getRootView();
                        if (rootView != null && !identityHashMap.containsKey(rootView)) {
                            identityHashMap.put(rootView, rootView);
                            final float z = ViewCompat.getZ(rootView);
                            // Keep the root views ordered by ascending z
                            int index = list.size();
                            // Insertion sort on z. The strict > keeps roots with equal z in
                            // discovery order. Example: with z values [0, 2] a new root at z 1
                            // lands at index 1.
                            while (index > 0 && ViewCompat.getZ(list.get(index - 1)) > z) {
                                --index;
                            }
                            list.add(index, rootView);
                        }
                    }
                }
            }
        }
        for (final View rootView : list) {
            ((ImpressionSink) impressionListener).processView(rootView, this.delegate, jsonObject);
        }
    }
}
