/*
 * Robolectric tests of the login screen: email checks reported as toasts, the preferences a
 * successful login writes, and the referral dialog that follows. That dialog's redeem or skip
 * button closes login and opens home. The toast background colour tells warnings apart from the
 * success message. A stored referral code keeps the dialog from appearing on a later login.
 */
package com.bradetro.makemoney.earngiftcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_LoginActivity;
import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.RewardHelper;

public class LoginTest extends AppTestBase {

    /**
     * Builds a fresh login screen on each call, types the email and taps the login button; the
     * returned activity lets callers check that it finishes.
     */
    private static Activity login(String email) {
        Activity login = Robolectric.buildActivity(BlueMooreLab_LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_email)).setText(email);
        login.findViewById(R.id.lv_login_here).performClick();
        return login;
    }

    /**
     * Reads the latest toast's background as a ColorDrawable; the colour is only compared between
     * toasts, never checked against a fixed value.
     */
    private static int toastColour() {
        return ((ColorDrawable) ShadowToast.getLatestToast().getView().getBackground()).getColor();
    }

    @Test
    public void invalidEmailRefused_validEmailWithCodeEarnsBonus() {
        login("");
        assertEquals("Enter email address", ShadowToast.getTextOfLatestToast());
        login("not-an-email");
        assertEquals("Enter valid email address", ShadowToast.getTextOfLatestToast());
        // The invalid-email toast's colour becomes the reference that later warnings must match.
        int warning = toastColour();
        assertEquals("", pref("App_Login_Value"));

        // Surrounding spaces are trimmed before the email is checked and stored, as the stored
        // value shows.
        Activity login = login(" ann@example.com ");
        assertEquals("Login Successfully", ShadowToast.getTextOfLatestToast());
        assertNotEquals(warning, toastColour());
        assertEquals("1", pref("App_Login_Value"));
        assertEquals("ann@example.com", pref(RewardHelper.emailKey));

        AlertDialog dialog = latestDialog();
        // Redeeming with an empty code gives a warning-coloured toast and keeps the dialog open.
        click(dialog, R.id.tv_redeem);
        assertEquals(warning, toastColour());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_referral_code)).setText("MR45tkL2Q");
        click(dialog, R.id.tv_redeem);
        assertEquals("MR45tkL2Q", pref(RewardHelper.referralCodeKey));
        // A valid code is stored and credits 800 coins to the empty balance.
        assertEquals("800", pref("App_Coin"));
        assertFalse(dialog.isShowing());
        assertTrue(login.isFinishing());
        assertTrue(follow(login) instanceof BlueMooreLab_MainActivity);

        // With a code stored, a later login asks for none.
        login("ann@example.com");
        // The same dialog as before means no new dialog was shown.
        assertEquals(dialog, latestDialog());
    }

    @Test
    public void skipOpensHomeWithoutBonus() {
        Activity login = login("ann@example.com");
        AlertDialog dialog = latestDialog();
        click(dialog, R.id.tv_skip);
        assertFalse(dialog.isShowing());
        // Skip credits nothing, so the balance preference stays unset.
        assertEquals("", pref("App_Coin"));
        assertTrue(login.isFinishing());
        assertTrue(follow(login) instanceof BlueMooreLab_MainActivity);
    }
}
