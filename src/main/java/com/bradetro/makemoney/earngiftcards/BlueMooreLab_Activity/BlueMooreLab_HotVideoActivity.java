/*
 * Shows the hot video screen, where a tap loads a StartApp rewarded video. HotVideoRewardListener
 * handles the reward, given this activity and the coin text, and RewardedVideoLoadListener handles
 * the loaded ad. Around that, the screen follows the same pattern as its siblings: a one-time
 * interstitial gated by "FB_Ad_Value", a balance read from preferences on each resume, and a
 * banner with a fallback reloaded on each start.
 */
package com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bradetro.makemoney.earngiftcards.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

import unnamed.AdManager;
import unnamed.HotVideoRewardListener;
import unnamed.RewardHelper;
import unnamed.RewardedVideoLoadListener;

public class BlueMooreLab_HotVideoActivity extends AppCompatActivity {
    public Activity activity;
    public Context appContext;

    public LinearLayout watchVideoLayout;
    public TextView coinText;
    public RelativeLayout adLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bluemoorelab_hotvideoactivity);
        appContext = this;
        activity = this;
        coinText = findViewById(R.id.tv_app_coin);
        adLayout = findViewById(R.id.rl_facebokad);

        watchVideoLayout = findViewById(R.id.lv_hot_watch_video);
        watchVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress indicator comes up before the load begins. Hiding it is left to the
                // listeners, because this handler returns as soon as loading starts.
                RewardHelper.showProgress(activity);
                // Each tap builds a new StartAppAd, so repeated taps start separate loads rather
                // than reusing one ad.
                StartAppAd startAppAd = new StartAppAd(activity);
                // The video listener is attached before loadAd, so it is in place before the video
                // can start.
                startAppAd.setVideoListener(new HotVideoRewardListener(activity, coinText));

                // The load listener receives this same instance, which is the only reference to
                // the ad kept outside this click handler.
                startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new RewardedVideoLoadListener(startAppAd));
            }
        });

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
        // A reward granted while the video covered the screen shows here when the activity
        // resumes.
        coinText.setText(new StringBuilder().append(RewardHelper.getPrefString(appContext, "App_Coin", "0")).append(" Coins").toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (RewardHelper.isNetworkConnected(appContext)) loadBanner(true);
            else
                adLayout.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * fb=true adds the Facebook banner, whose onError calls back with false to use AdManager's
     * fallback view. The fallback never retries, and any exception hides the ad area.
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
