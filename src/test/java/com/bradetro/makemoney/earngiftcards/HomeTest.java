/*
 * Robolectric tests of the home screen: the coin label, the banner slot, where each tile leads
 * under the interstitial rule, and the rate and privacy links. The tests depend on shared state.
 * The splash screen loads the application-wide interstitial held in a static field, and home reads
 * it when a tile is tapped. The "FB_Ad_Value" preference then carries home's decision to the
 * opened screen, which clears it. An unset preference reads back as an empty string, and follow
 * returns the activity that the given one started.
 */
package com.bradetro.makemoney.earngiftcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_DailyBonusActivity;
import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_HotOfferActivity;
import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_HotVideoActivity;
import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_InviteFriendsActivity;
import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_LuckySpinnerActivity;
import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_MainActivity;
import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_ProfileActivity;
import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_RedeemGiftCardActivity;
import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_ScratchCardActivity;
import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_SpleshActivity;
import com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity.BlueMooreLab_SuperVideoActivity;
import com.bradetro.makemoney.earngiftcards.BlueMooreLab_UtilsData.BlueMooreLab_Application;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeTest extends AppTestBase {

    @Test
    public void tilesOpenTheirScreensAfterTheLoadedInterstitialOrWithTheAdFlag() {
        // Seeded before any activity is built, because the coin label is asserted right after
        // home's setup and the balance must already be stored by then.
        setPref("App_Coin", "1200");
        // Running the splash through setup is what loads the shared interstitial; without it the
        // first tile tap below would take the no-ad branch instead.
        Robolectric.buildActivity(BlueMooreLab_SpleshActivity.class).setup();
        assertTrue(BlueMooreLab_Application.interstitialAd.isAdLoaded());
        BlueMooreLab_MainActivity home = Robolectric.buildActivity(BlueMooreLab_MainActivity.class).setup().get();
        assertEquals("1200 Coins", ((TextView) home.findViewById(R.id.tv_app_coin)).getText().toString());
        // The banner container's first child must be the AdView, so home has to add it during
        // setup.
        assertTrue(((ViewGroup) home.findViewById(R.id.rl_facebokad)).getChildAt(0) instanceof AdView);

        // The splash's interstitial is shown; its dismissal opens the screen, no flag is set.
        home.findViewById(R.id.lv_app_daily_bonus).performClick();
        // Showing the interstitial consumes it, which is why every tap in the loop below finds no
        // loaded ad.
        assertFalse(BlueMooreLab_Application.interstitialAd.isAdLoaded());
        // Empty rather than "0" proves the flag was never written on the path where home shows the
        // ad itself.
        assertEquals("", pref("FB_Ad_Value"));
        assertTrue(follow(home) instanceof BlueMooreLab_DailyBonusActivity);

        // No ad left: the flag is set, and the opened screen shows its own interstitial and clears it.
        int[] tiles = {R.id.lv_app_daily_bonus, R.id.lv_app_hot_video, R.id.lv_app_scratch_card, R.id.lv_app_hot_offer,
                R.id.lv_app_lucky_spinner, R.id.lv_app_super_video, R.id.lv_app_invite_friends, R.id.lv_app_profile, R.id.lv_app_redeem_gift_card};
        Class<?>[] screens = {BlueMooreLab_DailyBonusActivity.class, BlueMooreLab_HotVideoActivity.class, BlueMooreLab_ScratchCardActivity.class,
                BlueMooreLab_HotOfferActivity.class, BlueMooreLab_LuckySpinnerActivity.class, BlueMooreLab_SuperVideoActivity.class,
                BlueMooreLab_InviteFriendsActivity.class, BlueMooreLab_ProfileActivity.class, BlueMooreLab_RedeemGiftCardActivity.class};
        // The two arrays are parallel: tiles[i] must open screens[i], so a new tile needs its
        // screen at the same index.
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // The flag is read twice around the opened screen's creation: "1" right after the tap,
            // and "0" once that screen has shown its own interstitial and cleared the flag.
            assertEquals("1", pref("FB_Ad_Value"));
            assertEquals(screens[i], follow(home).getClass());
            assertEquals("0", pref("FB_Ad_Value"));
        }

        // Rate and privacy start external ACTION_VIEW intents rather than app screens, so they are
        // checked through the next started intent; the rate intent targets the store page of the
        // app's own package.
        home.findViewById(R.id.lv_app_rate_app).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.bradetro.makemoney.earngiftcards", rate.getDataString());
        home.findViewById(R.id.lv_app_privacy_policy).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void returningToAScreenKeepsOneBanner() {
        Class<?>[] screens = {BlueMooreLab_MainActivity.class, BlueMooreLab_DailyBonusActivity.class, BlueMooreLab_HotVideoActivity.class,
                BlueMooreLab_ScratchCardActivity.class, BlueMooreLab_HotOfferActivity.class, BlueMooreLab_LuckySpinnerActivity.class,
                BlueMooreLab_SuperVideoActivity.class, BlueMooreLab_InviteFriendsActivity.class, BlueMooreLab_ProfileActivity.class,
                BlueMooreLab_RedeemGiftCardActivity.class};
        // Each screen goes through pause, stop, restart and resume. If a banner were added again
        // on the way back, the container would hold two children, so the count must stay at
        // exactly one.
        for (Class<?> screen : screens) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            controller.pause().stop().restart().resume();
            // The simple name is the failure message, so a failure names the screen that broke.
            assertEquals(screen.getSimpleName(), 1, ((ViewGroup) controller.get().findViewById(R.id.rl_facebokad)).getChildCount());
        }
    }

    @Test
    public void offlineTilesOpenWithoutTheFlagAndBannersHide() {
        // With no connection, banners are hidden and the flag stays unset. The opened screen shows
        // 0 coins because nothing seeded a balance in this test.
        goOffline();
        BlueMooreLab_MainActivity home = Robolectric.buildActivity(BlueMooreLab_MainActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.rl_facebokad).getVisibility());
        home.findViewById(R.id.lv_app_hot_offer).performClick();
        Activity offer = follow(home);
        assertEquals("", pref("FB_Ad_Value"));
        assertEquals("0 Coins", ((TextView) offer.findViewById(R.id.tv_app_coin)).getText().toString());
        assertEquals(View.GONE, offer.findViewById(R.id.rl_facebokad).getVisibility());
    }
}
