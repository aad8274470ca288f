/*
 * Gives coins for watching a rewarded video, keeping its state in the preference named by
 * RewardHelper.superVideoValueKey. When that preference is empty, a tap shows a progress indicator
 * and loads a StartApp rewarded video, whose video listener receives coinText for the reward. Any
 * other value sends the tap to RewardHelper.checkSuperVideo, and opening the screen with the value
 * "1" calls checkSuperVideo at once. The coin label is refreshed on resume, a banner loads on
 * start when online, and a flagged interstitial runs once on create.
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
import unnamed.RewardHelper;
import unnamed.RewardedVideoLoadListener;
import unnamed.SuperVideoRewardListener;

public class BlueMooreLab_SuperVideoActivity extends AppCompatActivity {

    public Context context;
    public Activity activity;
    public LinearLayout watchVideoButton;
    public TextView coinText;
    public RelativeLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bluemoorelab_supervideoactivity);
        context = this;
        activity = this;
        coinText = findViewById(R.id.tv_app_coin);
        adContainer = findViewById(R.id.rl_facebokad);
        watchVideoButton = findViewById(R.id.lv_app_watch_super_video);
        watchVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty value loads a new video; any non-empty value, "1" or not, goes to
                // checkSuperVideo instead.
                if (RewardHelper.getPrefString(context, RewardHelper.superVideoValueKey, "").equalsIgnoreCase("")) {
                    RewardHelper.showProgress(activity);
                    // Each tap creates a fresh StartAppAd. Its video listener is attached before
                    // loading begins, and the load listener receives the same instance.
                    final StartAppAd startAppAd = new StartAppAd(activity);
                    startAppAd.setVideoListener(new SuperVideoRewardListener(activity, coinText));
                    startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new RewardedVideoLoadListener(startAppAd));
                } else {
                    RewardHelper.checkSuperVideo(activity);
                }
            }
        });

        // Unlike the click, this check needs exactly "1", ignoring case; any other non-empty value
        // waits for a tap.
        if (RewardHelper.getPrefString(context, RewardHelper.superVideoValueKey, "").equalsIgnoreCase("1")) {
            RewardHelper.checkSuperVideo(activity);
        }

        if (RewardHelper.getPrefString(context, "FB_Ad_Value", "").equalsIgnoreCase("1")) {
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
        // The balance is reread on each resume so the label shows coins added while the screen was
        // in the background.
        coinText.setText(new StringBuilder().append(RewardHelper.getPrefString(context, "App_Coin", "0")).append(" Coins").toString());
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            if (RewardHelper.isNetworkConnected(context)) {
                loadBannerAd(true);
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } catch (Exception e){

        }

    }

    public final void loadBannerAd(boolean fb) {
        try {
            // A banner from an earlier start, or one that failed to load, makes way for the new one.
            adContainer.removeAllViews();
            adContainer.setVisibility(View.VISIBLE);
            if (fb) {
                adContainer.addView(AdManager.createBannerView(activity, new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Retries once with the fallback view, which carries no listener and so
                        // cannot loop.
                        loadBannerAd(false);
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
            } else {
                adContainer.addView(AdManager.createFallbackBannerView(activity));
            }
        } catch (Exception e){
            // Hides the area when building either banner throws.
            adContainer.setVisibility(View.GONE);
        }
    }
}
