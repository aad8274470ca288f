/*
 * Robolectric tests of the two video screens. A hot video tap shows a 50-coin win dialog and
 * counts views in preference counters. One counter resets every five views and the other every
 * fifteen; at fifteen the shared interstitial is shown, and a fresh one is loaded once it closes.
 * The super video pays 150 coins, records the claim and its time, and then locks for an hour like
 * the other timed rewards.
 */
package com.bradetro.makemoney.earngiftcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_SuperVideoActivity;
import com.bradetro.makemoney.earngiftcards.BlueMooreLab_UtilsData.BlueMooreLab_Application;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.RewardHelper;

public class VideoTest extends AppTestBase {

    /**
     * Taps watch, checks the win text, confirms, and checks that the dialog closed; callers
     * inspect the coins and counters afterwards.
     */
    private static void watchHotVideo(Activity screen) {
        screen.findViewById(R.id.lv_hot_watch_video).performClick();
        AlertDialog win = latestDialog();
        assertEquals("You won 50 Coins.", text(win, R.id.tv_app_win_dialog_text));
        click(win, R.id.lv_app_win_dialog_done);
        assertFalse(win.isShowing());
    }

    @Test
    public void hotVideoAddsTheFiftyItAnnouncesAndCountsViews() {
        Activity screen = openFromHome(R.id.lv_app_hot_video);
        watchHotVideo(screen);
        // The shared progress dialog must be hidden once the reward is confirmed.
        assertFalse(RewardHelper.progressDialog.isShowing());
        assertEquals("50", pref("App_Coin"));
        assertEquals("50 Coins", ((TextView) screen.findViewById(R.id.tv_app_coin)).getText().toString());
        // A first view moves all three counters from unset to 1.
        assertEquals("1", pref("App_Hot_Video_Ad_Value"));
        assertEquals("1", pref("Hot_Video_Facebook_Ad"));
        assertEquals("1", pref("Show_Facebook_Ad_Value"));
    }

    @Test
    public void hotVideoCountersResetAtFiveAndAtFifteen() {
        Activity screen = openFromHome(R.id.lv_app_hot_video);
        // Starting at 4, the fifth view wraps this counter to 0, while the fifteen-view counter
        // only goes from unset to 1.
        setPref("App_Hot_Video_Ad_Value", "4");
        watchHotVideo(screen);
        assertEquals("0", pref("App_Hot_Video_Ad_Value"));
        assertEquals("1", pref("Show_Facebook_Ad_Value"));

        // At 15 the loaded interstitial is shown, and once dismissed the next one is loaded.
        setPref("App_Hot_Video_Ad_Value", "4");
        setPref("Show_Facebook_Ad_Value", "14");
        // Loads the interstitial so the fifteenth view has an ad to show; after it is dismissed,
        // the next load must leave one loaded again.
        BlueMooreLab_Application.interstitialAd.loadAd();
        watchHotVideo(screen);
        assertEquals("0", pref("App_Hot_Video_Ad_Value"));
        assertEquals("0", pref("Show_Facebook_Ad_Value"));
        assertTrue(BlueMooreLab_Application.interstitialAd.isAdLoaded());
        // Two views at 50 coins each give 100.
        assertEquals("100", pref("App_Coin"));
    }

    @Test
    public void superVideoAddsHundredFiftyAndRecordsTheClaim() {
        Activity screen = openFromHome(R.id.lv_app_super_video);
        screen.findViewById(R.id.lv_app_watch_super_video).performClick();
        AlertDialog win = latestDialog();
        assertEquals("You won 150 Coins.", text(win, R.id.tv_app_win_dialog_text));
        click(win, R.id.lv_app_win_dialog_done);
        assertEquals("150", pref("App_Coin"));
        assertEquals("1", pref(RewardHelper.superVideoValueKey));
        // Only the presence of a claim time is checked, not its value.
        assertFalse(pref(RewardHelper.superVideoTimeKey).isEmpty());

        // A second tap within the hour only shows the wait dialog.
        screen.findViewById(R.id.lv_app_watch_super_video).performClick();
        // The claim is still fresh, so the tap opens the wait dialog instead and the balance stays
        // at 150.
        assertTrue(text(latestDialog(), R.id.tv_app_timeleft_dialog_text).startsWith("Sorry! wait for next super video\n"));
        assertEquals("150", pref("App_Coin"));
    }

    @Test
    public void superVideoWaitsAnHourThenClears() {
        setPref(RewardHelper.superVideoValueKey, "1");
        // 1230 seconds ago leaves 2370 seconds of the hour, that is 39 minutes and 30 seconds,
        // hence the 0 : 39 prefix.
        setPref(RewardHelper.superVideoTimeKey, secondsAgo(20 * 60 + 30));
        Activity screen = Robolectric.buildActivity(BlueMooreLab_SuperVideoActivity.class).setup().get();
        AlertDialog wait = latestDialog();
        assertTrue(text(wait, R.id.tv_app_timeleft_dialog_text).startsWith("Sorry! wait for next super video\n0 : 39 : "));
        click(wait, R.id.lv_app_timeleft_dialog_done);
        assertTrue(screen.isFinishing());

        // Past the hour, the screen shows no dialog and removes both the flag and the time.
        setPref(RewardHelper.superVideoTimeKey, secondsAgo(3600 + 30));
        Robolectric.buildActivity(BlueMooreLab_SuperVideoActivity.class).setup();
        assertEquals(wait, latestDialog());
        assertEquals("", pref(RewardHelper.superVideoValueKey));
        assertEquals("", pref(RewardHelper.superVideoTimeKey));

        setPref(RewardHelper.superVideoValueKey, "1");
        setPref(RewardHelper.superVideoTimeKey, secondsAgo(24 * 3600 + 30 * 60));
        Robolectric.buildActivity(BlueMooreLab_SuperVideoActivity.class).setup();
        assertEquals(wait, latestDialog());
        assertEquals("", pref(RewardHelper.superVideoValueKey));
    }
}
