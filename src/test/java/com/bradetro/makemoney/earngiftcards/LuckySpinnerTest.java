/*
 * Robolectric tests of the lucky spinner. A spin starts the wheel animation and ends in a win
 * dialog that announces the drawn coins. The dialog's done button credits those coins and takes
 * one spin off the count, and the last spin starts a timed lock. The drawn item and the final
 * wheel angle are exposed through static fields on RewardHelper, which the tests read after each
 * tap.
 */
package com.bradetro.makemoney.earngiftcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_LuckySpinnerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.RewardHelper;

public class LuckySpinnerTest extends AppTestBase {

    private static String label(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void spinEndsInTheWinDialogAndDoneAddsTheDrawnCoins() {
        Activity screen = openFromHome(R.id.lv_app_lucky_spinner);
        // A fresh start shows 10 spins and also writes that count back to preferences.
        assertEquals("Spin Left : 10", label(screen, R.id.tv_spin_left_value));
        assertEquals("10", pref("App_Lucky_Spin_Left_Value"));
        screen.findViewById(R.id.lv_spin_now).performClick();
        assertNotNull(screen.findViewById(R.id.iv_spin).getAnimation());
        // Lets the wheel animation run out so the win dialog gets shown.
        idle(7);
        int won = RewardHelper.selectedSpinItem.coins;
        AlertDialog win = latestDialog();
        assertEquals("You have earn " + won + " Coins", text(win, R.id.tv_app_win_dialog_text));
        click(win, R.id.lv_app_win_dialog_done);
        assertEquals("Spin Left : 9", label(screen, R.id.tv_spin_left_value));
        // Starting from no balance, the credited total equals the drawn coins.
        assertEquals(String.valueOf(won), pref("App_Coin"));
        assertEquals(won + " Coins", label(screen, R.id.tv_app_coin));
    }

    @Test
    public void lastSpinRecordsTheClaim_thenTheWaitDialogShowsForTwoHours() {
        // With one spin left, finishing it sets the claimed flag to "1" and clears the remaining
        // count.
        setPref("App_Lucky_Spin_Left_Value", "1");
        Activity screen = Robolectric.buildActivity(BlueMooreLab_LuckySpinnerActivity.class).setup().get();
        screen.findViewById(R.id.lv_spin_now).performClick();
        idle(7);
        click(latestDialog(), R.id.lv_app_win_dialog_done);
        assertEquals("1", pref("App_Lucky_Spin_Value"));
        assertEquals("", pref("App_Lucky_Spin_Left_Value"));

        // 3630 seconds ago against a two-hour lock leaves 3570 seconds, that is 0 hours and 59
        // minutes. Only the prefix is compared, because the seconds can drift during the test.
        setPref("App_Lucky_Spin_Time", secondsAgo(3600 + 30));
        screen = Robolectric.buildActivity(BlueMooreLab_LuckySpinnerActivity.class).setup().get();
        AlertDialog wait = latestDialog();
        assertTrue(text(wait, R.id.tv_app_timeleft_dialog_text).startsWith("Sorry! wait for next spin after\n0 : 59 : "));
        click(wait, R.id.lv_app_timeleft_dialog_done);
        assertTrue(screen.isFinishing());

        // Once past two hours, no wait dialog appears, and both the flag and the time are removed.
        setPref("App_Lucky_Spin_Time", secondsAgo(2 * 3600 + 30));
        Robolectric.buildActivity(BlueMooreLab_LuckySpinnerActivity.class).setup();
        assertEquals(wait, latestDialog());
        assertEquals("", pref("App_Lucky_Spin_Value"));
        assertEquals("", pref("App_Lucky_Spin_Time"));

        // A day and an hour later the spins are back too.
        setPref("App_Lucky_Spin_Value", "1");
        // Twenty-five hours ago is also past the lock, so the flag is cleared the same way.
        setPref("App_Lucky_Spin_Time", secondsAgo(25 * 3600));
        Robolectric.buildActivity(BlueMooreLab_LuckySpinnerActivity.class).setup();
        assertEquals(wait, latestDialog());
        assertEquals("", pref("App_Lucky_Spin_Value"));
    }

    @Test
    public void eachDrawIsAListedOutcomeAndTheWheelStopsOnIt() {
        Activity screen = Robolectric.buildActivity(BlueMooreLab_LuckySpinnerActivity.class).setup().get();
        // Thirty taps sample the random draw; each result must be an entry of chanceList worth
        // between 10 and 80 coins.
        for (int spin = 0; spin < 30; spin++) {
            screen.findViewById(R.id.lv_spin_now).performClick();
            int index = RewardHelper.chanceList.indexOf(RewardHelper.selectedSpinItem);
            assertTrue(index >= 0);
            assertTrue(RewardHelper.selectedSpinItem.coins >= 10 && RewardHelper.selectedSpinItem.coins <= 80);
            // The stop angle steps 45 degrees per index in chanceList: index 0 gives 1035 % 360 =
            // 315, and index 3 gives 900 % 360 = 180.
            assertEquals((1035 - index * 45) % 360, RewardHelper.spinAngle, 0.001);
        }
    }
}
