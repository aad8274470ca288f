/*
 * Moves on after a five-second splash: to login when no login value is stored, and to the main
 * screen otherwise. When offline it shows a no-internet dialog instead.
 */
package com.bradetro.makemoney.earngiftcards.BlueMooreLab_Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.bradetro.makemoney.earngiftcards.BlueMooreLab_UtilsData.BlueMooreLab_Application;
import com.bradetro.makemoney.earngiftcards.R;

import unnamed.RewardHelper;

public class BlueMooreLab_SpleshActivity extends AppCompatActivity {

    public Context context;
    public Activity activity;
    /**
     * Created together with the activity, so the delayed navigation runs on the main thread;
     * onDestroy clears its pending tasks.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bluemoorelab_spleshactivity);
        context = this;
        activity = this;
        // The shared interstitial in BlueMooreLab_Application is loaded here unless it already
        // holds a loaded ad.
        if (!BlueMooreLab_Application.interstitialAd.isAdLoaded()){
            BlueMooreLab_Application.interstitialAd.loadAd();
        }
        // The network is checked only once; when offline nothing is scheduled, and the user stays
        // on the splash with the dialog.
        if (RewardHelper.isNetworkConnected(context))
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Not logged in yet: go to login, otherwise to the main screen
                    if (RewardHelper.getPrefString(context, "App_Login_Value", "").equalsIgnoreCase("")) {
                        Intent loginActivity = new Intent(activity, BlueMooreLab_LoginActivity.class);
                        activity.startActivity(loginActivity);
                        // finish removes the splash, so Back from the next screen does not return
                        // to it.
                        activity.finish();
                    }
                    else
                    {
                        Intent loginActivity = new Intent(activity, BlueMooreLab_MainActivity.class);
                        activity.startActivity(loginActivity);
                        activity.finish();
                    }
                }
            }, 5000L);
        else
            RewardHelper.showNoInternetDialog(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Left before the delay ran out: no screen opens behind the user's back.
        handler.removeCallbacksAndMessages(null);
    }
}
