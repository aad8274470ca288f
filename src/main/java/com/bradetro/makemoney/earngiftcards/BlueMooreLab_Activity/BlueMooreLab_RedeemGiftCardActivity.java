/*
 * Shows the gift cards on offer in a list and lets the user redeem one against the coin balance
 * kept in the App_Coin preference. A tap compares the balance with the card's coin cost. It then
 * either deducts the cost and shows a success dialog, or shows a failure dialog; both dialogs and
 * their done buttons are held in static RewardHelper fields. The coin label is refreshed on resume
 * and after each redemption. On start a banner is shown when the network is up, and on create a
 * flagged interstitial is shown once.
 */
package com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bradetro.makemoney.earngiftcards.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import unnamed.AdManager;
import unnamed.FailedDoneListener;
import unnamed.GiftCardAdapter;
import unnamed.RewardHelper;
import unnamed.SuccessDoneListener;

public class BlueMooreLab_RedeemGiftCardActivity extends AppCompatActivity {

    public Activity activity;
    public Context context;
    /**
     * Shows the balance as "<n> Coins"; it is written in onResume and after each redemption.
     */
    public TextView coinText;
    public RelativeLayout adContainer;
    public ListView giftCardList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bluemoorelab_redeemgiftcardactivity);
        context = this;
        activity = this;
        coinText = findViewById(R.id.tv_app_coin);
        adContainer = findViewById(R.id.rl_facebokad);
        giftCardList = findViewById(R.id.list_redeem_gift_card);
        // The four RewardHelper arrays are read by list position, so index i of each describes the
        // same card; the click handler relies on this when it reads giftCardCoins[position].
        GiftCardAdapter giftCardAdapter = new GiftCardAdapter(BlueMooreLab_RedeemGiftCardActivity.this,
                RewardHelper.giftCardIcons, RewardHelper.giftCardAmounts,
                RewardHelper.giftCardNames, RewardHelper.giftCardCoins);
        giftCardList.setAdapter(giftCardAdapter);
        giftCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Balance and cost are stored as strings and parsed here; a value that is not a
                // whole number makes parseInt throw NumberFormatException. Example: a balance of
                // "500" and a card cost of "200" take the success branch, while a balance of "150"
                // takes the failure branch and stores nothing.
                final int remainingAmount = Integer.parseInt(RewardHelper.getPrefString(context, "App_Coin", "0"));
                int coin = Integer.parseInt(RewardHelper.giftCardCoins[position]);
                if (remainingAmount >= coin) {
                    RewardHelper.dialogBuilder = new AlertDialog.Builder(activity);
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.bluemoorelab_dialog_success_layout, null);
                    RewardHelper.dialogBuilder.setView(dialogView);
                    RewardHelper.successDialog = RewardHelper.dialogBuilder.create();
                    RewardHelper.successDialog.setCancelable(false);
                    // The dialog is shown before its done button is looked up, because an
                    // AlertDialog builds its content view only when shown and findViewById would
                    // find nothing earlier.
                    RewardHelper.successDialog.show();
                    RewardHelper.successDoneLayout = RewardHelper.successDialog.findViewById(R.id.lv_success_dialog_done);
                    RewardHelper.successDoneLayout.setOnClickListener(new SuccessDoneListener());
                    // The cost is deducted after the dialog is up: with 500 coins and a 200-coin
                    // card, "300" is stored and the label then reads "300 Coins".
                    RewardHelper.setPrefString(context, "App_Coin",
                            "" + (remainingAmount - coin));
                    coinText.setText(new StringBuilder().append(RewardHelper.getPrefString(context, "App_Coin", "0")).append(" Coins").toString());
                } else {
                    RewardHelper.dialogBuilder = new AlertDialog.Builder(activity);
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.bluemoorelab_dialog_failed_layout, null);
                    RewardHelper.dialogBuilder.setView(dialogView);
                    RewardHelper.failedDialog = RewardHelper.dialogBuilder.create();
                    RewardHelper.failedDialog.setCancelable(false);
                    RewardHelper.failedDialog.show();
                    RewardHelper.failedDoneLayout = RewardHelper.failedDialog.findViewById(R.id.lv_failed_dialog_done);
                    RewardHelper.failedDoneLayout.setOnClickListener(new FailedDoneListener());
                }
            }
        });


        // The flag is set to "0" right after the interstitial is requested, so reopening this
        // screen shows no further interstitial until the flag holds "1" again.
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
        // Rereading the balance here keeps the label current when coins changed on another screen
        // while this one was in the background.
        coinText.setText(new StringBuilder().append(RewardHelper.getPrefString(context, "App_Coin", "0")).append(" Coins").toString());
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // Without a connection the banner area is hidden rather than left empty.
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
                        // On error the call repeats with false, which adds the fallback banner.
                        // That path sets no listener, so this retry happens at most once per load.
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
            // If building either banner throws, the area is hidden so no blank space stays on
            // screen.
            adContainer.setVisibility(View.GONE);
        }
    }
}
