package com.bradetro.makemoney.earngiftcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_LoginActivity;
import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_MainActivity;
import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_SpleshActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends AppTestBase {

    @Test
    public void splashLeadsToLoginThenHomeOnceLoggedIn_orWarnsOffline() {
        Activity splash = Robolectric.buildActivity(BlueMooreLab_SpleshActivity.class).setup().get();
        idle(5);
        assertTrue(follow(splash) instanceof BlueMooreLab_LoginActivity);
        assertTrue(splash.isFinishing());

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
        assertEquals("Please check your internet connection.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        idle(5);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
