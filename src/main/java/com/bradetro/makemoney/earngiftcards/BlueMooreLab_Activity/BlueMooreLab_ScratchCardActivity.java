/*
 * Offers a scratch card that calls RewardHelper.showScratchCardWin once more than half of it is
 * uncovered. When the App_Scratch_Card_Value preference is "1", the time saved in
 * App_Scratch_Card_Time is compared with now through RewardHelper's static time fields. An hour or
 * more clears both preferences; otherwise the time left is shown. The coin label is refreshed on
 * resume, a banner is shown on start when online, and a flagged interstitial runs once on create.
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

import in.myinnos.androidscratchcard.ScratchCard;

import unnamed.AdManager;
import unnamed.RewardHelper;

public class BlueMooreLab_ScratchCardActivity extends AppCompatActivity {

    public TextView coinText;
    public Activity activity;
    public Context context;
    public ScratchCard scratchCard;
    public RelativeLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bluemoorelab_scratchcardactivity);
        context = this;
        activity = this;
        coinText = findViewById(R.id.tv_app_coin);
        adContainer = findViewById(R.id.rl_facebokad);

        // Only the value "1", ignoring case, starts the elapsed-time check; an empty or any other
        // value skips it.
        if (RewardHelper.getPrefString(context, "App_Scratch_Card_Value", "").equalsIgnoreCase("1")){
            RewardHelper.captureCurrentTime();
            // startTime must be set before calculateElapsedTime runs, because the hours, minutes
            // and seconds read below are static RewardHelper fields filled by that call.
            RewardHelper.startTime = RewardHelper.getPrefString(activity, "App_Scratch_Card_Time", "");

            RewardHelper.calculateElapsedTime();
            try {
                // Once hours reaches 1, both preferences are emptied so the next visit skips this
                // check. At, say, 0 hours 40 minutes, the time left is shown instead.
                if (RewardHelper.hours >= 1L){
                    RewardHelper.setPrefString(activity, "App_Scratch_Card_Value", "");
                    RewardHelper.setPrefString(activity, "App_Scratch_Card_Time", "");
                } else {
                    RewardHelper.showScratchCardTimeleft(activity, RewardHelper.hours,
                            RewardHelper.minutes, RewardHelper.seconds);
                }
            } catch (Exception e){
            e.printStackTrace();
            }
        }

        scratchCard = findViewById(R.id.scratchCard);
        scratchCard.setOnScratchListener(new ScratchCard.OnScratchListener() {
            @Override
            public void onScratch(ScratchCard scratchCard, float visibility) {
                // Once the cleared share is above one half (0.6, for example), the card is hidden
                // and the win is handled by showScratchCardWin, which receives coinText; exactly
                // 0.5 does nothing.
                if (visibility > 0.5){
                    BlueMooreLab_ScratchCardActivity.this.scratchCard.setVisibility(View.GONE);
                    RewardHelper.showScratchCardWin(activity, coinText);
                }
            }
        });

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
        // The balance is reread so that coins gained on another screen appear after returning.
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
                        // Falls back to the second banner view. That view has no listener, so this
                        // retry cannot repeat.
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
            // A failure while building either banner hides the area instead of leaving it blank.
            adContainer.setVisibility(View.GONE);
        }
    }
}
