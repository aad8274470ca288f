/*
 * Robolectric tests of the splash screen. After a delay it opens login, or home when the login
 * flag is "1", and then finishes. Offline, it shows a no-internet dialog and opens nothing. The
 * network check counts Wi-Fi alone as online, and leaving the screen before the delay ends cancels
 * the pending navigation.
 */
package com.bradetro.makemoney.earngiftcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_LoginActivity;
import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_MainActivity;
import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_SpleshActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

public class SplashTest extends AppTestBase {

    @Test
    public void splashLeadsToLoginThenHomeOnceLoggedIn_orWarnsOffline() {
        Activity splash = Robolectric.buildActivity(BlueMooreLab_SpleshActivity.class).setup().get();
        // The idle covers the splash delay, so the next screen has been started by now.
        idle(5);
        assertTrue(follow(splash) instanceof BlueMooreLab_LoginActivity);
        assertTrue(splash.isFinishing());

        // The same flag that a successful login writes switches the destination to home.
        setPref("App_Login_Value", "1");
        splash = Robolectric.buildActivity(BlueMooreLab_SpleshActivity.class).setup().get();
        idle(5);
        assertTrue(follow(splash) instanceof BlueMooreLab_MainActivity);
    }

    @Test
    public void offlineSplashShowsNoInternetDialogAndStays() {
        goOffline();
        Activity splash = Robolectric.buildActivity(BlueMooreLab_SpleshActivity.class).setup().get();
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        // The text sits in the platform message view, so this is a standard AlertDialog message.
        assertEquals("Please check your internet connection.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        idle(5);
        // Even after the delay nothing is started, so the offline path schedules no navigation.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void wifiOnlyDeviceStartsOnline() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With mobile info removed and only Wi-Fi connected, the splash must still treat the
        // device as online.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity splash = Robolectric.buildActivity(BlueMooreLab_SpleshActivity.class).setup().get();
        idle(5);
        assertTrue(follow(splash) instanceof BlueMooreLab_LoginActivity);
    }

    @Test
    public void leavingTheSplashWithinFiveSecondsOpensNothing() {
        ActivityController<BlueMooreLab_SpleshActivity> controller = Robolectric.buildActivity(BlueMooreLab_SpleshActivity.class).setup();
        // Back and destroy before the delay must cancel the scheduled start; otherwise a screen
        // would open from an activity already gone.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        controller.pause().stop().destroy();
        idle(5);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
