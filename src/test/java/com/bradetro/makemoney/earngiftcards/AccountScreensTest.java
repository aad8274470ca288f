/*
 * Robolectric tests of the profile, redeem and invite screens, each opened through its home tile
 * with the AppTestBase helpers. They fill fields and click, then check toasts, the latest dialog
 * and stored preferences. Within a test the assertions depend on the order of the actions before
 * them.
 */
package com.bradetro.makemoney.earngiftcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_ProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.RewardHelper;

public class AccountScreensTest extends AppTestBase {

    /**
     * Fills the five fields in the order first name, last name, email, mobile, country, then
     * clicks save; values needs at least five entries.
     */
    private static void fill(Activity screen, String... values) {
        int[] fields = {R.id.et_first_name, R.id.et_last_name, R.id.et_profile_email, R.id.et_mobile_number, R.id.et_country_name};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        }
        screen.findViewById(R.id.lv_save_profile).performClick();
    }

    @Test
    public void profileRefusesMissingFieldsAndRewardsTheFirstFullSaveOnce() {
        // The email is stored before the screen opens, so the screen prefills it, as the assertion
        // below checks.
        setPref(RewardHelper.emailKey, "ann@example.com");
        Activity screen = openFromHome(R.id.lv_app_profile);
        // The info dialog is open on arrival; done closes it.
        AlertDialog info = latestDialog();
        click(info, R.id.lv_app_profile_info_done);
        assertFalse(info.isShowing());
        assertEquals("ann@example.com", ((EditText) screen.findViewById(R.id.et_profile_email)).getText().toString());

        // A last name of a single space counts as missing and gets the "Enter Lastname" toast.
        fill(screen, "Ann", " ", "ann@example.com", "555", "NL");
        assertEquals("Enter Lastname", ShadowToast.getTextOfLatestToast());
        fill(screen, "Ann", "Lee", "ann@", "555", "NL");
        assertEquals("Enter valid email address", ShadowToast.getTextOfLatestToast());
        // Neither refused save opened a dialog, so the latest one is still the info dialog.
        assertEquals(info, latestDialog());

        // Spaces around the first name are dropped before storing, as the stored "Ann" shows.
        fill(screen, " Ann ", "Lee", "ann@example.com", "555", "NL");
        assertEquals("Profile Save Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann", pref(RewardHelper.firstNameKey));
        AlertDialog win = latestDialog();
        // The first full save opens the win dialog for 150 coins; done then stores the profile
        // flag and raises the balance from nothing to 150.
        assertEquals("You won 150 Coins.", text(win, R.id.tv_app_win_dialog_text));
        click(win, R.id.lv_app_win_dialog_done);
        assertEquals("1", pref(RewardHelper.profileValueKey));
        assertEquals("150", pref("App_Coin"));

        // A second save still stores the fields (the country becomes BE) but opens no new win
        // dialog and leaves the balance at 150.
        fill(screen, "Ann", "Lee", "ann@example.com", "555", "BE");
        assertEquals("BE", pref(RewardHelper.countryKey));
        assertEquals(win, latestDialog());
        assertEquals("150", pref("App_Coin"));
    }

    @Test
    public void offlineProfileSaveStoresNothingAndAsksForInternet() {
        goOffline();
        Activity screen = Robolectric.buildActivity(BlueMooreLab_ProfileActivity.class).setup().get();
        fill(screen, "Ann", "Lee", "ann@example.com", "555", "NL");
        // Offline, save shows a plain message dialog and stores nothing, so the first name reads
        // back as empty.
        assertEquals("Please check your internet connection.", ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("", pref(RewardHelper.firstNameKey));
    }

    @Test
    public void redeemDeductsThePriceOrFails() {
        // With 25000 coins, buying row 4 for 20000 leaves 5000, which is too few for the card at
        // position 1.
        setPref("App_Coin", "25000");
        Activity screen = openFromHome(R.id.lv_app_redeem_gift_card);
        ListView list = screen.findViewById(R.id.list_redeem_gift_card);
        assertEquals(16, list.getAdapter().getCount());
        View row = list.getAdapter().getView(4, null, list);
        assertEquals("Amazon", ((TextView) row.findViewById(R.id.tv_gift_card_name)).getText().toString());
        assertEquals("$5", ((TextView) row.findViewById(R.id.tv_gift_card_amount)).getText().toString());
        assertEquals("20000 Coins", ((TextView) row.findViewById(R.id.tv_gift_card_coins)).getText().toString());

        // Clicking position 4 deducts 20000, stores 5000 and refreshes the screen's coin label.
        list.performItemClick(row, 4, 4);
        AlertDialog success = latestDialog();
        assertTrue(success.findViewById(R.id.lv_success_dialog_done) != null);
        assertEquals("5000", pref("App_Coin"));
        assertEquals("5000 Coins", ((TextView) screen.findViewById(R.id.tv_app_coin)).getText().toString());
        click(success, R.id.lv_success_dialog_done);
        assertFalse(success.isShowing());

        // At position 1 with 5000 left, the failed dialog opens and the balance is unchanged.
        list.performItemClick(row, 1, 1);
        AlertDialog failed = latestDialog();
        assertTrue(failed.findViewById(R.id.lv_failed_dialog_done) != null);
        assertEquals("5000", pref("App_Coin"));
        click(failed, R.id.lv_failed_dialog_done);
        assertFalse(failed.isShowing());
    }

    @Test
    public void inviteCopiesAndSharesTheMessage() {
        Activity screen = openFromHome(R.id.lv_app_invite_friends);
        screen.findViewById(R.id.lv_copy_invite_code).performClick();
        String copied = ((ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The copied message starts with the app name and a newline and ends with the package's
        // store listing id.
        assertTrue(copied.startsWith(context().getString(R.string.app_name) + "\n"));
        assertTrue(copied.endsWith("details?id=com.bradetro.makemoney.earngiftcards"));
        assertEquals("Copy Invite Code Successfully", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.lv_refer_friends).performClick();
        // Refer starts a chooser whose wrapped ACTION_SEND intent carries the same plain text that
        // was copied.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(copied, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
