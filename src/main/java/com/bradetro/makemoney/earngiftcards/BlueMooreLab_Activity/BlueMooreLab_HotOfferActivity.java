/*
 * Shows the hot offer screen with the current coin balance and a banner ad. It keeps no state of
 * its own. onCreate shows one pending interstitial when the shared "FB_Ad_Value" flag is "1" and
 * then clears the flag. onResume reads the balance from preferences, and onStart reloads the
 * banner each time the screen becomes visible.
 */
package com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bradetro.makemoney.earngiftcards.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import unnamed.AdManager;
import unnamed.RewardHelper;

public class BlueMooreLab_HotOfferActivity extends AppCompatActivity {
    public Activity activity;
    public Context appContext;

    public TextView coinText;
    public RelativeLayout adLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bluemoorelab_hotofferactivity);
        appContext = this;
        activity = this;
        coinText = findViewById(R.id.tv_app_coin);
        adLayout = findViewById(R.id.rl_facebokad);

        // The flag is reset right after the interstitial is shown, so creating the screen again
        // does not show another one until the flag is set back to "1".
        if (RewardHelper.getPrefString(appContext, "FB_Ad_Value", "").equalsIgnoreCase("1")) {
            AdManager.showInterstitialAd(activity);
            RewardHelper.setPrefString(activity, "FB_Ad_Value", "0");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance comes from the "App_Coin" preference, with "0" when it is unset.
        coinText.setText(new StringBuilder().append(RewardHelper.getPrefString(appContext, "App_Coin", "0")).append(" Coins").toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // A banner is requested on every start. Without a network the ad area is hidden, and
            // any exception is swallowed, which leaves the area as it was.
            if (RewardHelper.isNetworkConnected(appContext)) loadBanner(true);
            else
                adLayout.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * fb=true tries the Facebook banner first. On error, the listener calls back with false, and
     * the fallback view replaces it with no further retries.
     */
    public final void loadBanner(boolean fb) {
        try {
            // A banner from an earlier start, or one that failed to load, makes way for the new one.
            adLayout.removeAllViews();
            adLayout.setVisibility(View.VISIBLE);
            if (fb) adLayout.addView(AdManager.createBannerView(activity, new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    loadBanner(false);
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            }));
            else adLayout.addView(AdManager.createFallbackBannerView(activity));
        } catch (Exception e) {
            adLayout.setVisibility(View.GONE);
        }
    }

}
