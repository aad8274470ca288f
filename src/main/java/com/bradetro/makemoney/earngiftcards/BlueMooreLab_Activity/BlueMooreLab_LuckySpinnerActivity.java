/*
 * Runs the lucky spin screen: it shows the coin balance and the spins left, and on a tap picks a
 * prize from RewardHelper.chanceList by weight and rotates the wheel image to that prize's
 * segment. Preferences hold the spins left (seeded to 10 on first open) and a flag,
 * "App_Lucky_Spin_Value", that sends taps to checkLuckySpin instead of spinning. RewardHelper's
 * static fields carry the chosen item and the wheel's resting angle from one spin to the next.
 * SpinAnimationListener, which receives both text views, handles what happens when the animation
 * ends.
 */
package com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bradetro.makemoney.earngiftcards.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import unnamed.AdManager;
import unnamed.RewardHelper;
import unnamed.SpinAnimationListener;

public class BlueMooreLab_LuckySpinnerActivity extends AppCompatActivity {
    public Activity activity;
    public Context appContext;

    public LinearLayout spinLayout;
    public TextView coinText, spinsLeftText;
    public ImageView wheelImage;
    public RelativeLayout adLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bluemoorelab_luckyspinneractivity);
        appContext = this;
        activity = this;
        coinText = findViewById(R.id.tv_app_coin);
        spinsLeftText = findViewById(R.id.tv_spin_left_value);
        wheelImage = findViewById(R.id.iv_spin);
        adLayout = findViewById(R.id.rl_facebokad);

        // An unset count means the screen has never been opened, so it is seeded with 10. From
        // then on, the stored string is shown as it is.
        if (RewardHelper.getPrefString(appContext, "App_Lucky_Spin_Left_Value", "").equalsIgnoreCase("")) {
            spinsLeftText.setText(new StringBuilder().append("Spin Left : ").append("10").toString());
            RewardHelper.setPrefString(activity, "App_Lucky_Spin_Left_Value", "10");
        } else
            spinsLeftText.setText(new StringBuilder().append("Spin Left : ").append(RewardHelper.getPrefString(appContext, "App_Lucky_Spin_Left_Value", "")).toString());

        spinLayout = findViewById(R.id.lv_spin_now);
        spinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spinning is allowed only while the flag is empty; any other value routes the tap
                // to checkLuckySpin.
                if (RewardHelper.getPrefString(appContext, "App_Lucky_Spin_Value", "").equalsIgnoreCase("")) {
                    // Pick a segment by walking the cumulative probabilities
                    double random = Math.random();
                    // Item 0 is the result when the probabilities sum to less than 1 and the draw
                    // lands past the last total. An empty chanceList throws here.
                    RewardHelper.selectedSpinItem = RewardHelper.chanceList.get(0);
                    double total = 0.0;
                    // For example, with weights 0.2, 0.5 and 0.3 and a draw of 0.6, the totals run
                    // 0.2 (not above 0.6) and then 0.7 (above it), so item 1 is chosen.
                    for (RewardHelper item : RewardHelper.chanceList) {
                        double probability = item.weight;
                        total += probability;
                        if (random < total) {
                            RewardHelper.selectedSpinItem = item;
                            break;
                        }
                    }
                    // Three full turns, then stop on the chosen segment
                    float targetAngle = -(RewardHelper.chanceList.indexOf(RewardHelper.selectedSpinItem) * 360 / RewardHelper.chanceList.size()) + 1080.0F - 360 / RewardHelper.chanceList.size();
                    // Pivots at the image's center (0.5 of its own width and height), so the wheel
                    // turns in place.
                    RotateAnimation animation = new RotateAnimation(RewardHelper.spinAngle, targetAngle, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                    animation.setFillEnabled(true);
                    animation.setFillBefore(true);
                    // Fill before and after hold the start and end angles outside the animation's
                    // run, so the wheel stays on the chosen segment instead of snapping back.
                    animation.setFillAfter(true);
                    // nextInt(5000) returns 0 to 4999, so each spin lasts between 1500 and 6499
                    // ms.
                    animation.setDuration(RewardHelper.random.nextInt(5000) + 1500);
                    animation.setAnimationListener(new SpinAnimationListener(activity, spinsLeftText, coinText));
                    wheelImage.startAnimation(animation);
                    // Only the remainder is kept, so the next spin starts from where this one
                    // stopped: 900 % 360 = 180.
                    RewardHelper.spinAngle = targetAngle % 360.0F;
                } else
                    RewardHelper.checkLuckySpin(activity);
            }
        });

        // A stored "1" calls checkLuckySpin right away when the screen is created, without waiting
        // for a tap.
        if (RewardHelper.getPrefString(appContext, "App_Lucky_Spin_Value", "").equalsIgnoreCase("1")) {
            RewardHelper.checkLuckySpin(activity);
        }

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
        // Redrawn on each resume, so coins won on a spin that finished while another screen was in
        // front show up here.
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
     * fb=true adds the Facebook banner, whose onError calls this method again with false to use
     * AdManager's fallback view. Only one retry happens, and any exception hides the ad area.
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
