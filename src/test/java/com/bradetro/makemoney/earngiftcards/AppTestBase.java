/*
 * Shared helpers for the Robolectric tests, with the application as context. Screens open the way
 * the app opens them: a home tile is clicked, then the activity that click started is built.
 * Stored values go through RewardHelper's own preference accessors, so tests read and write
 * exactly what the app does. Dialogs are read from Robolectric's record of the latest one shown.
 */
package com.bradetro.makemoney.earngiftcards;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_MainActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.RewardHelper;

/** Test helpers: screens opened as the app opens them, stored values, dialogs and the network. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Starts the screen that an activity last asked for. */
    protected static Activity follow(Activity from) {
        // Null when the activity started nothing, which makes the next line throw a
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Opens a screen through its tile on the home screen. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T openFromHome(int tileId) {
        Activity home = Robolectric.buildActivity(BlueMooreLab_MainActivity.class).setup().get();
        home.findViewById(tileId).performClick();
        // The cast is unchecked: if T does not match the screen the tile opens, the failure
        // surfaces where the result is used.
        return (T) follow(home);
    }

    protected static String pref(String key) {
        // A missing key reads as empty, which tests use to check that a value was never stored or
        // was cleared.
        return RewardHelper.getPrefString(context(), key, "");
    }

    protected static void setPref(String key, String value) {
        RewardHelper.setPrefString(context(), key, value);
    }

    /** A claim time the given number of seconds back, as the app stores it. */
    protected static String secondsAgo(long seconds) {
        // Uses the same pattern DailyBonusTest parses stored claim times with; 90000 seconds back
        // gives a time 25 hours earlier.
        return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - seconds * 1000));
    }

    protected static AlertDialog latestDialog() {
        // Returns null when no dialog has been shown yet; otherwise it assumes the last dialog is
        // an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    protected static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Types 0 and 1 are mobile and wifi, and both are marked disconnected so that neither
        // reports a network.
        for (int type = 0; type <= 1; type++) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }
}
