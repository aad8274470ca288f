/*
 * Robolectric tests of the scratch card. Move events across the card reveal it, and once enough is
 * cleared the card hides and a 150-coin win dialog appears. Its done button credits the coins,
 * records the claim and closes the screen. A recorded claim then locks the screen for an hour
 * through a wait dialog and expires after that.
 */
package com.bradetro.makemoney.earngiftcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_ScratchCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ScratchCardTest extends AppTestBase {

    /**
     * Sends a single ACTION_MOVE at the given point, with down time and event time both set to
     * now; no ACTION_DOWN comes first, so the card must react to moves alone.
     */
    private static void touch(View card, float x, float y) {
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
    }

    @Test
    public void scratchingPastHalfWinsHundredFifty() {
        Activity screen = openFromHome(R.id.lv_app_scratch_card);
        View card = screen.findViewById(R.id.scratchCard);
        // The card must be laid out, otherwise the scan below would touch only a single point.
        assertTrue(card.getWidth() > 0 && card.getHeight() > 0);
        // Sweeps a 20-pixel grid row by row and stops as soon as any dialog exists, so no touches
        // reach the card after the win.
        for (float y = 0; y <= card.getHeight() && ShadowDialog.getLatestDialog() == null; y += 20) {
            for (float x = 0; x <= card.getWidth() && ShadowDialog.getLatestDialog() == null; x += 20) {
                touch(card, x, y);
            }
        }
        assertEquals(View.GONE, card.getVisibility());
        AlertDialog win = latestDialog();
        assertEquals("You won 150 Coins.", text(win, R.id.tv_app_win_dialog_text));
        click(win, R.id.lv_app_win_dialog_done);
        assertTrue(screen.isFinishing());
        assertEquals("1", pref("App_Scratch_Card_Value"));
        assertEquals("150", pref("App_Coin"));
    }

    @Test
    public void aFewTouchesOpenNoDialog() {
        Activity screen = Robolectric.buildActivity(BlueMooreLab_ScratchCardActivity.class).setup().get();
        View card = screen.findViewById(R.id.scratchCard);
        for (int i = 0; i < 5; i++) {
            // Five touches 30 pixels apart along one row must stay under the reveal threshold.
            touch(card, 30 * i, 30);
        }
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, card.getVisibility());
    }

    @Test
    public void withinAnHourTheWaitDialogShows_afterItTheClaimClears() {
        setPref("App_Scratch_Card_Value", "1");
        // 630 seconds ago against a one-hour lock leaves 2970 seconds, that is 49 minutes and 30
        // seconds, so the text starts with 0 : 49.
        setPref("App_Scratch_Card_Time", secondsAgo(10 * 60 + 30));
        Activity screen = Robolectric.buildActivity(BlueMooreLab_ScratchCardActivity.class).setup().get();
        AlertDialog wait = latestDialog();
        assertTrue(text(wait, R.id.tv_app_timeleft_dialog_text).startsWith("Sorry! wait for next scratch card\n0 : 49 : "));
        click(wait, R.id.lv_app_timeleft_dialog_done);
        assertTrue(screen.isFinishing());

        // Just past the hour, no wait dialog is shown and the claim flag is cleared.
        setPref("App_Scratch_Card_Time", secondsAgo(3600 + 30));
        Robolectric.buildActivity(BlueMooreLab_ScratchCardActivity.class).setup();
        assertEquals(wait, latestDialog());
        assertEquals("", pref("App_Scratch_Card_Value"));

        setPref("App_Scratch_Card_Value", "1");
        // A claim a day and a half hour old is cleared the same way.
        setPref("App_Scratch_Card_Time", secondsAgo(24 * 3600 + 30 * 60));
        Robolectric.buildActivity(BlueMooreLab_ScratchCardActivity.class).setup();
        assertEquals(wait, latestDialog());
        assertEquals("", pref("App_Scratch_Card_Value"));
    }
}
