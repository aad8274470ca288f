/*
 * Robolectric tests of the daily bonus screen. They cover a direct collect, a double claim through
 * a rewarded video, the wait dialog while a claim is under a day old, and the reset of a claim
 * older than a day. Claim state lives in the App_Daily_Bonus_Value and App_Daily_Bonus_Time
 * preferences. Tests set these before building the screen and read them back afterwards.
 */
package com.bradetro.makemoney.earngiftcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_DailyBonusActivity;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class DailyBonusTest extends AppTestBase {

    private static String coins(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_app_coin)).getText().toString();
    }

    @Test
    public void collectAddsHundredAndRecordsTheClaim() throws Exception {
        Activity screen = openFromHome(R.id.lv_app_daily_bonus);
        screen.findViewById(R.id.lv_app_collect_bonus).performClick();
        AlertDialog win = latestDialog();
        assertEquals("You won 100 Coins.", text(win, R.id.tv_app_win_dialog_text));
        click(win, R.id.lv_app_win_dialog_done);
        assertFalse(win.isShowing());
        assertEquals("1", pref("App_Daily_Bonus_Value"));
        // The stored time is parsed with the app's pattern and must fall within a minute of now.
        long claimed = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").parse(pref("App_Daily_Bonus_Time")).getTime();
        assertTrue(Math.abs(System.currentTimeMillis() - claimed) < 60_000);
        // With no earlier balance, the stored coins go from nothing to 100 and the label reads
        // "100 Coins".
        assertEquals("100", pref("App_Coin"));
        assertEquals("100 Coins", coins(screen));
    }

    @Test
    public void claim2xWatchesVideoAndAddsTwoHundred() {
        Activity screen = openFromHome(R.id.lv_app_daily_bonus);
        screen.findViewById(R.id.lv_app_claim_2x).performClick();
        AlertDialog claim = latestDialog();
        // The claim dialog closes and the win dialog is checked right after the click, with no
        // idling in between.
        click(claim, R.id.lv_app_claim2x_watch_video);
        assertFalse(claim.isShowing());
        AlertDialog win = latestDialog();
        assertEquals("You won 200 Coins.", text(win, R.id.tv_app_win_dialog_text));
        // Only the win dialog is left open: the progress dialog closed when the video arrived.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()).count());
        click(win, R.id.lv_app_win_dialog_done);
        assertEquals("200", pref("App_Coin"));
        assertEquals("200 Coins", coins(screen));
        assertEquals("1", pref("App_Daily_Bonus_Value"));
    }

    @Test
    public void withinADayTheWaitDialogShowsAndDoneLeaves() {
        setPref("App_Daily_Bonus_Value", "1");
        // A claim 3 h 0 m 30 s ago leaves 20 h 59 m 30 s of the 24 h wait. The dialog shows "20 :
        // 59 : " followed by seconds that may have ticked, so only that prefix is checked.
        setPref("App_Daily_Bonus_Time", secondsAgo(3 * 3600 + 30));
        Activity screen = Robolectric.buildActivity(BlueMooreLab_DailyBonusActivity.class).setup().get();
        AlertDialog wait = latestDialog();
        assertTrue(text(wait, R.id.tv_app_timeleft_dialog_text).startsWith("Sorry! wait for next daily bonus\n20 : 59 : "));
        screen.findViewById(R.id.lv_app_collect_bonus).performClick();
        // Collecting while the wait is running opens a fresh wait dialog instead of a win.
        assertTrue(latestDialog() != wait && text(latestDialog(), R.id.tv_app_timeleft_dialog_text).startsWith("Sorry! wait"));
        click(latestDialog(), R.id.lv_app_timeleft_dialog_done);
        // Done on the wait dialog finishes the screen and leaves the claim flag in place.
        assertTrue(screen.isFinishing());
        assertEquals("1", pref("App_Daily_Bonus_Value"));
    }

    @Test
    public void aClaimADayOldIsClearedAndCanBeCollectedAgain() {
        setPref("App_Daily_Bonus_Value", "1");
        // A claim 25 hours old is past a day: the screen opens with no dialog and clears both
        // keys, so collecting gives 100 coins again.
        setPref("App_Daily_Bonus_Time", secondsAgo(25 * 3600));
        Activity screen = Robolectric.buildActivity(BlueMooreLab_DailyBonusActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", pref("App_Daily_Bonus_Value"));
        assertEquals("", pref("App_Daily_Bonus_Time"));
        screen.findViewById(R.id.lv_app_collect_bonus).performClick();
        assertEquals("You won 100 Coins.", text(latestDialog(), R.id.tv_app_win_dialog_text));
    }
}
