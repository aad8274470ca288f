/*
 * Runs the home screen of the rewards app. It shows the stored coin balance and a banner ad, and
 * sends each tile tap to the matching screen. Tiles pass a level number to navigateToScreen, which
 * hands it to navigateWithAd. That method either shows a loaded interstitial and opens the screen
 * once the ad is dismissed, or opens the screen at once. When it skips the interstitial while
 * online, it first stores "FB_Ad_Value" as "1", a flag the opened screen reads to show an ad
 * itself. The banner is rebuilt on every start and falls back to a second banner view if the first
 * one reports an error.
 */
package com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bradetro.makemoney.earngiftcards.BlueMooreLab_UtilsData.BlueMooreLab_Application;
import com.bradetro.makemoney.earngiftcards.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;

import unnamed.AdManager;
import unnamed.InterstitialListenerAdapter;
import unnamed.RewardHelper;

public class BlueMooreLab_MainActivity extends AppCompatActivity
{

    /**
     * Shows the coin balance; onResume refreshes it each time the screen comes back to the front.
     */
    public TextView coinText;

    public LinearLayout dailyBonusLayout;
    public LinearLayout hotVideoLayout;
    public LinearLayout scratchCardLayout;
    public LinearLayout hotOfferLayout;
    public LinearLayout luckySpinnerLayout;
    public LinearLayout superVideoLayout;
    public LinearLayout inviteFriendsLayout;
    public LinearLayout rateAppLayout;
    public LinearLayout profileLayout;
    public LinearLayout privacyPolicyLayout;
    public LinearLayout redeemGiftCardLayout;

    /**
     * Holds the banner ad view; hidden when offline or when building the banner throws.
     */
    public RelativeLayout adContainer;

    /**
     * Both point at this activity once onCreate has run; the anonymous listeners, navigateWithAd
     * and loadBannerAd use them to start screens and build ad views.
     */
    public Activity activity;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Window features such as the no-title request below must be set before setContentView,
        // since Android refuses them once content exists; the splash ad call is also placed ahead
        // of the layout and receives savedInstanceState.
        super.onCreate(savedInstanceState);
        // no title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // start.io app splash ad
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.OCEAN)
                        .setAppName(getResources().getString(R.string.app_name))
                        .setLogo(R.drawable.ic_splesh_logo)
                        .setOrientation(SplashConfig.Orientation.PORTRAIT));
        // set layout file
        setContentView(R.layout.bluemoorelab_mainactivity);

        // coinText and adContainer must be found here because onStart and onResume, which run
        // after onCreate, dereference them.
        context = this;
        activity = this;
        coinText = findViewById(R.id.tv_app_coin);
        adContainer = findViewById(R.id.rl_facebokad);

        // Each tile passes a fixed level number with withAd true: 0 daily bonus, 1 hot video, 2
        // scratch card, 3 hot offer, 4 lucky spinner, 5 super video, 6 invite friends, 8 profile,
        // 10 redeem gift card; rate app and privacy policy handle their taps inline without a
        // level number.
        dailyBonusLayout = findViewById(R.id.lv_app_daily_bonus);
        dailyBonusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                navigateToScreen(BlueMooreLab_MainActivity.this, true, 0);

            }
        });

        hotVideoLayout = findViewById(R.id.lv_app_hot_video);
        hotVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                navigateToScreen(BlueMooreLab_MainActivity.this, true, 1);

            }
        });

        scratchCardLayout = findViewById(R.id.lv_app_scratch_card);
        scratchCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                navigateToScreen(BlueMooreLab_MainActivity.this, true, 2);

            }
        });

        hotOfferLayout = findViewById(R.id.lv_app_hot_offer);
        hotOfferLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToScreen(BlueMooreLab_MainActivity.this, true, 3);
            }
        });

        luckySpinnerLayout = findViewById(R.id.lv_app_lucky_spinner);
        luckySpinnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                navigateToScreen(BlueMooreLab_MainActivity.this, true, 4);

            }
        });

        superVideoLayout = findViewById(R.id.lv_app_super_video);
        superVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToScreen(BlueMooreLab_MainActivity.this, true, 5);
            }
        });

        inviteFriendsLayout = findViewById(R.id.lv_app_invite_friends);
        inviteFriendsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToScreen(BlueMooreLab_MainActivity.this, true, 6);
            }
        });

        rateAppLayout = findViewById(R.id.lv_app_rate_app);
        rateAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // The market: URI needs a store app; when no activity can handle it, the
               // ActivityNotFoundException sends the same package id to the web listing instead.
               String appPackageName = getPackageName();
                try
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });

        profileLayout = findViewById(R.id.lv_app_profile);
        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToScreen(BlueMooreLab_MainActivity.this, true, 8);
            }
        });

        privacyPolicyLayout = findViewById(R.id.lv_app_privacy_policy);
        privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the policy page in whichever app handles web links; no ad and no level
                // number are involved.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/home"));
                startActivity(intent);
            }
        });

        redeemGiftCardLayout = findViewById(R.id.lv_app_redeem_gift_card);
        redeemGiftCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Level 10 is matched by the last branch in each of navigateWithAd's three
                // sections.
                navigateToScreen(BlueMooreLab_MainActivity.this, true, 10);

            }
        });

    }

    @Override
    public void onDestroy()
    {
        // onDestroy and onPause only defer to the superclass.
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // set coin to screen
        String appCoins = RewardHelper.getPrefString(context, "App_Coin", "0");
        // The balance is stored as text under "App_Coin" with "0" when absent, so a stored "250"
        // shows as "250 Coins" and a fresh install shows "0 Coins".
        coinText.setText(new StringBuilder().append(appCoins).append(" Coins").toString());
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Online starts rebuild the banner; offline starts hide its container so no empty space
        // remains. Exceptions from the check or the load are caught here so starting the screen
        // carries on.
        try
        {
            // check network connectivity and load ad as per connectivity
            if(RewardHelper.isNetworkConnected(context))
            {
                loadBannerAd(true);
            }
            else
            {
                adContainer.setVisibility(View.GONE);
            }

        }
        catch (Exception e)
        {
        }

    }

    /**
     * Opens the screen for levelNo, choosing a path by connectivity and withAd. Online with an
     * interstitial loaded, the ad is shown and the screen opens only when it is dismissed; online
     * without a shown ad, the flag is stored and the screen opens at once; offline, the screen
     * opens at once with no flag. Levels other than 0 to 6, 8 and 10 match no branch, so nothing
     * opens.
     */
    public final void navigateWithAd(boolean withAd, final int levelNo)
    {
        if(RewardHelper.isNetworkConnected(context))
        {
            // Example: a scratch card tap (level 2) online with no interstitial loaded takes the
            // else branch below, re-enters with withAd false, stores the flag as "1" and starts
            // the scratch card screen.
            if(withAd)
            {
                // check ad is loaded or not as per ad is loaded then show ad or else call method recursively without ad
                if(BlueMooreLab_Application.interstitialAd.isAdLoaded())
                {
                    // define listener for interstitial ad
                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                            // Interstitial ad displayed callback
                        }

                        // Navigation waits for dismissal so the new screen does not open beneath
                        // the ad; the chain maps the same level numbers as the other two sections.
                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                            // Interstitial dismissed callback
                            if(levelNo == 0)
                            {
                                Intent intent = new Intent(activity, BlueMooreLab_DailyBonusActivity.class);
                                activity.startActivity(intent);
                            }
                            else if(levelNo ==1)
                            {
                                Intent intent = new Intent(activity, BlueMooreLab_HotVideoActivity.class);
                                activity.startActivity(intent);
                            }
                            else if(levelNo ==2)
                            {
                                Intent intent = new Intent(activity, BlueMooreLab_ScratchCardActivity.class);
                                activity.startActivity(intent);
                            }
                            else if(levelNo ==3)
                            {
                                Intent intent = new Intent(activity, BlueMooreLab_HotOfferActivity.class);
                                activity.startActivity(intent);
                            }
                            else if(levelNo ==4)
                            {
                                Intent intent = new Intent(activity, BlueMooreLab_LuckySpinnerActivity.class);
                                activity.startActivity(intent);
                            }
                            else if(levelNo ==5)
                            {
                                Intent intent = new Intent(activity, BlueMooreLab_SuperVideoActivity.class);
                                activity.startActivity(intent);
                            }
                            else if(levelNo ==6)
                            {
                                Intent intent = new Intent(activity, BlueMooreLab_InviteFriendsActivity.class);
                                activity.startActivity(intent);
                            }
                            else if(levelNo ==8)
                            {
                                Intent intent = new Intent(activity, BlueMooreLab_ProfileActivity.class);
                                activity.startActivity(intent);
                            }
                            else if(levelNo ==10)
                            {
                                Intent intent = new Intent(activity, BlueMooreLab_RedeemGiftCardActivity.class);
                                activity.startActivity(intent);
                            }

                        }

                        // A failed show re-enters with withAd false, so the user still reaches the
                        // screen and that screen is flagged to show its own ad.
                        @Override
                        public void onError(Ad ad, AdError adError) {

                            // Ad error callback
                            // if an error occur during interstitial display that time we call navigateWithout ad
                            navigateToScreen(BlueMooreLab_MainActivity.this, false, levelNo);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                            // Ad clicked callback

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                            // Ad impression logged callback

                        }
                    };


                    // with ad, internet available
                    BlueMooreLab_Application.interstitialAd.setAdListener(new InterstitialListenerAdapter(interstitialAdListener));
                    // The interstitial is a shared static on the application class, so each tap
                    // installs a listener carrying its own levelNo just before show().
                    BlueMooreLab_Application.interstitialAd.show();

                }
                else
                {
                    // with ad internet available and ad is not ready
                    navigateWithAd(false, levelNo); // call same method but we not want to show ad it's for internet available but ad is not loaded
                }

            }
            else
            {
                // without ad, with internet

                // first set preference then open screen as per level no

                if(levelNo == 0)
                {
                    // The flag is written before startActivity so the new screen's onCreate
                    // already sees "1"; the profile screen, for one, then shows an interstitial
                    // and resets the flag to "0".
                    RewardHelper.setPrefString(activity, "FB_Ad_Value", "1");

                    Intent intent = new Intent(activity, BlueMooreLab_DailyBonusActivity.class);
                    activity.startActivity(intent);
                }
                else if(levelNo ==1)
                {
                    RewardHelper.setPrefString(activity, "FB_Ad_Value", "1");


                    Intent intent = new Intent(activity, BlueMooreLab_HotVideoActivity.class);
                    activity.startActivity(intent);
                }
                else if(levelNo ==2)
                {
                    RewardHelper.setPrefString(activity, "FB_Ad_Value", "1");


                    Intent intent = new Intent(activity, BlueMooreLab_ScratchCardActivity.class);
                    activity.startActivity(intent);
                }
                else if(levelNo ==3)
                {
                    RewardHelper.setPrefString(activity, "FB_Ad_Value", "1");

                    Intent intent = new Intent(activity, BlueMooreLab_HotOfferActivity.class);
                    activity.startActivity(intent);
                }
                else if(levelNo ==4)
                {
                    RewardHelper.setPrefString(activity, "FB_Ad_Value", "1");

                    Intent intent = new Intent(activity, BlueMooreLab_LuckySpinnerActivity.class);
                    activity.startActivity(intent);
                }
                else if(levelNo ==5)
                {
                    RewardHelper.setPrefString(activity, "FB_Ad_Value", "1");

                    Intent intent = new Intent(activity, BlueMooreLab_SuperVideoActivity.class);
                    activity.startActivity(intent);
                }
                else if(levelNo ==6)
                {
                    RewardHelper.setPrefString(activity, "FB_Ad_Value", "1");

                    Intent intent = new Intent(activity, BlueMooreLab_InviteFriendsActivity.class);
                    activity.startActivity(intent);
                }
                else if(levelNo ==8)
                {
                    RewardHelper.setPrefString(activity, "FB_Ad_Value", "1");

                    Intent intent = new Intent(activity, BlueMooreLab_ProfileActivity.class);
                    activity.startActivity(intent);
                }
                else if(levelNo ==10)
                {
                    RewardHelper.setPrefString(activity, "FB_Ad_Value", "1");

                    Intent intent = new Intent(activity, BlueMooreLab_RedeemGiftCardActivity.class);
                    activity.startActivity(intent);
                }

            }

        }
        else
        {

            // without ad, without internet (no ad)
            // next activity open without ad, so not need to set prefs


            if(levelNo == 0)
            {
                // The flag is left unchanged on this path, so whatever an earlier visit stored
                // still holds.
                Intent intent = new Intent(activity, BlueMooreLab_DailyBonusActivity.class);
                activity.startActivity(intent);
            }
            else if(levelNo ==1)
            {
                Intent intent = new Intent(activity, BlueMooreLab_HotVideoActivity.class);
                activity.startActivity(intent);
            }
            else if(levelNo ==2)
            {
                Intent intent = new Intent(activity, BlueMooreLab_ScratchCardActivity.class);
                activity.startActivity(intent);
            }
            else if(levelNo ==3)
            {
                Intent intent = new Intent(activity, BlueMooreLab_HotOfferActivity.class);
                activity.startActivity(intent);
            }
            else if(levelNo ==4)
            {
                Intent intent = new Intent(activity, BlueMooreLab_LuckySpinnerActivity.class);
                activity.startActivity(intent);
            }
            else if(levelNo ==5)
            {
                Intent intent = new Intent(activity, BlueMooreLab_SuperVideoActivity.class);
                activity.startActivity(intent);
            }
            else if(levelNo ==6)
            {
                Intent intent = new Intent(activity, BlueMooreLab_InviteFriendsActivity.class);
                activity.startActivity(intent);
            }
            else if(levelNo ==8)
            {
                Intent intent = new Intent(activity, BlueMooreLab_ProfileActivity.class);
                activity.startActivity(intent);
            }
            else if(levelNo ==10)
            {
                Intent intent = new Intent(activity, BlueMooreLab_RedeemGiftCardActivity.class);
                activity.startActivity(intent);
            }

        }

    }

    /**
     * Static entry point used by the tile listeners and by the interstitial's onError; it only
     * forwards to navigateWithAd on the given instance.
     */
    public static void navigateToScreen(BlueMooreLab_MainActivity mainActivity, boolean withAd, int levelNo)
    {
        mainActivity.navigateWithAd(withAd, levelNo);
    }

    /**
     * Replaces the banner in adContainer. With fb true it adds the primary banner view, whose
     * error callback calls showBannerAd with false; that second pass clears the failed view and
     * adds the fallback view, which gets no listener and so cannot trigger another pass. Any
     * exception hides the container.
     */
    public final void loadBannerAd(boolean fb)
    {
        AdListener adListener = null;
        try
        {
            // A banner from an earlier start, or one that failed to load, makes way for the new one.
            adContainer.removeAllViews();
            // Made visible again because an earlier offline start may have hidden it.
            adContainer.setVisibility(View.VISIBLE);
            if(fb)
            {
                adListener = new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        showBannerAd(BlueMooreLab_MainActivity.this, false);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Ad loaded callback
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback

                    }
                };

                adContainer.addView(AdManager.createBannerView(activity, adListener));

            }
            else
            {
                adContainer.addView(AdManager.createFallbackBannerView(activity));
            }

        }
        catch (Exception e)
        {
            adContainer.setVisibility(View.GONE);
            // if any exception, or crash
        }
    }

    /**
     * Static helper called from the banner's error callback; forwards to loadBannerAd on the given
     * activity.
     */
    public static void showBannerAd(BlueMooreLab_MainActivity activity, boolean fb)
    {
        activity.loadBannerAd(fb);
    }

}
