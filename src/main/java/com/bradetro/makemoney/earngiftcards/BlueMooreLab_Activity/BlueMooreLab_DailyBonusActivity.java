/*
 * Runs the daily bonus screen, which shows the coin balance, two buttons that open reward dialogs
 * and a banner ad. State is kept in RewardHelper rather than in the activity: string preferences
 * decide what each tap does, and static fields hold the open dialog and its views.
 * "App_Daily_Bonus_Value" empty lets either button open its dialog; any other value sends taps to
 * RewardHelper.checkDailyBonus. The dialogs' own buttons hand off to DailyBonusWinDoneListener and
 * Claim2xWatchVideoClickListener. onResume redraws the balance and onStart reloads the banner each
 * time the screen returns.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bradetro.makemoney.earngiftcards.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import unnamed.AdManager;
import unnamed.Claim2xWatchVideoClickListener;
import unnamed.DailyBonusWinDoneListener;
import unnamed.RewardHelper;

public class BlueMooreLab_DailyBonusActivity extends AppCompatActivity {
    /**
     * Both fields point at this activity and are what the helpers and listeners receive as
     * Activity or Context.
     */
    public Activity activity;
    public Context appContext;

    public LinearLayout claim2xLayout, collectBonusLayout;
    public TextView coinText;
    public RelativeLayout adLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bluemoorelab_dailybonusactivity);
        appContext = this;
        activity = this;
        coinText = findViewById(R.id.tv_app_coin);
        adLayout = findViewById(R.id.rl_facebokad);

        // The "FB_Ad_Value" flag is checked and reset on each of these screens, so one "1" yields
        // a single interstitial on whichever screen is created next. Resetting to "0" stops
        // repeats until something sets it back to "1".
        if (RewardHelper.getPrefString(appContext, "FB_Ad_Value", "").equalsIgnoreCase("1")) {
            AdManager.showInterstitialAd(activity);
            RewardHelper.setPrefString(activity, "FB_Ad_Value", "0");
        }

        collectBonusLayout = findViewById(R.id.lv_app_collect_bonus);
        collectBonusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an unset or empty preference opens the win dialog; any other value, not
                // just "1", goes to checkDailyBonus.
                if (RewardHelper.getPrefString(appContext, "App_Daily_Bonus_Value", "").equalsIgnoreCase("")) {
                    // Builder, dialog, text and button are stored in RewardHelper's static fields,
                    // replacing whatever an earlier dialog left there.
                    RewardHelper.dialogBuilder = new AlertDialog.Builder(activity);
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.bluemoorelab_dialog_win_layout, null);
                    RewardHelper.dialogBuilder.setView(dialogView);
                    RewardHelper.winDialog = RewardHelper.dialogBuilder.create();
                    // With cancelable off, the back key and outside taps leave the dialog open.
                    RewardHelper.winDialog.setCancelable(false);
                    RewardHelper.winDialog.show();
                    // This lookup goes through the dialog, so it depends on show() having
                    // installed the content first; the done button is found on the inflated view
                    // instead.
                    RewardHelper.winDialogText = RewardHelper.winDialog.findViewById(R.id.tv_app_win_dialog_text);
                    RewardHelper.winDialogText.setText("You won 100 Coins.");
                    RewardHelper.winDoneLayout = dialogView.findViewById(R.id.lv_app_win_dialog_done);
                    RewardHelper.winDoneLayout.setOnClickListener(new DailyBonusWinDoneListener(activity, coinText));
                } else
                    RewardHelper.checkDailyBonus(activity);
            }
        });

        claim2xLayout = findViewById(R.id.lv_app_claim_2x);
        claim2xLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RewardHelper.getPrefString(appContext, "App_Daily_Bonus_Value", "").equalsIgnoreCase("")) {
                    RewardHelper.dialogBuilder = new AlertDialog.Builder(activity);
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.bluemoorelab_dialog_claim2x_layout, null);
                    RewardHelper.dialogBuilder.setView(dialogView);
                    RewardHelper.claim2xDialog = RewardHelper.dialogBuilder.create();
                    RewardHelper.claim2xDialog.setCancelable(false);
                    RewardHelper.claim2xDialog.show();
                    RewardHelper.claim2xWatchVideo = RewardHelper.claim2xDialog.findViewById(R.id.lv_app_claim2x_watch_video);
                    RewardHelper.claim2xWatchVideo.setOnClickListener(new Claim2xWatchVideoClickListener(activity, coinText));
                } else
                    RewardHelper.checkDailyBonus(activity);
            }
        });
        // Exactly "1" (case ignored) runs checkDailyBonus as soon as the screen is created. Other
        // non-empty values wait for a tap.
        if (RewardHelper.getPrefString(appContext, "App_Daily_Bonus_Value", "").equalsIgnoreCase("1")) {
            RewardHelper.checkDailyBonus(activity);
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
        // The balance is read again on every resume, so a change made while another screen or
        // dialog was in front appears on return. "0" is shown when nothing has been saved yet.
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
     * Builds the banner. fb=true adds the Facebook banner, whose error callback calls this method
     * again with false so that AdManager's fallback view replaces it. The fallback branch never
     * calls back, so each load makes at most one retry. Any exception hides the ad area.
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

                // Load, click and impression events need no handling on this screen.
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
