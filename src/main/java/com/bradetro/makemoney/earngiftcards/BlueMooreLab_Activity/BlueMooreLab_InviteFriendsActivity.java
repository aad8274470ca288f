/*
 * Shows the invite screen, which offers two ways to pass on a fixed referral message: copying it
 * to the clipboard or sending it through the system share sheet. The message is built once in
 * onCreate and kept in a field that both click handlers read. The rest follows the sibling
 * screens: a single interstitial while "FB_Ad_Value" is "1", the balance from "App_Coin" on
 * resume, and a banner with a fallback on each start.
 */
package com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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

import unnamed.AdManager;
import unnamed.RewardHelper;
import unnamed.ToastHelper;

public class BlueMooreLab_InviteFriendsActivity extends AppCompatActivity {
    public Activity activity;
    public Context appContext;

    public LinearLayout copyCodeLayout, referLayout;
    public TextView coinText;
    public RelativeLayout adLayout;
    /**
     * Built in onCreate before either listener can run, so the handlers never see it null.
     */
    public String message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bluemoorelab_invitefriendsactivity);
        appContext = this;
        activity = this;
        coinText = findViewById(R.id.tv_app_coin);
        adLayout = findViewById(R.id.rl_facebokad);

        // The text joins the app name from resources, a fixed invitation code and a store address.
        // The address ends with getPackageName(), so it matches whatever package id the app is
        // built under.
        message = getResources().getString(R.string.app_name)
                + "\n\nEnter this Invitation Code \"MR45tkL2Q\" Our Best Online Make Money - Earn Free Gift Cards Application for Android.You win #Paypal,#Amazon,#GooglePlay,#Spotify and more gift cards just Install application within using this invite code get 800 Bonus Coins.\nGet it here:-\n https://play.google.com/store/apps/details?id="
                + getPackageName();

        copyCodeLayout = findViewById(R.id.lv_copy_invite_code);
        copyCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole message goes to the clipboard, not just the code, with the app name as
                // the clip's label.
                ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(getResources().getString(R.string.app_name), message);
                clipboard.setPrimaryClip(clip);
                // The toast confirms the copy; it does not check whether another app later
                // overwrote the clipboard.
                ToastHelper.makeToast(activity, "Copy Invite Code Successfully", ToastHelper.DURATION, 1).show();
            }
        });

        referLayout = findViewById(R.id.lv_refer_friends);
        referLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SEND with text/plain lets any app that accepts plain text receive the
                // message. The subject is set for apps, such as mail clients, that use it.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
                // Wrapping the intent in a chooser shows the picker every time, instead of a
                // remembered default app.
                startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.app_name)));
            }
        });

        // Checked after both listeners are set up; the flag is cleared so later screens skip the
        // interstitial.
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
        // Shows the balance saved under "App_Coin", or "0" if nothing is stored.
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
     * fb=true adds the Facebook banner, whose onError calls back once with false to load
     * AdManager's fallback view. Exceptions hide the ad area.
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
