/*
 * Handles the watch-video button on the claim 2x dialog. It closes that dialog, shows the progress
 * dialog and loads a StartApp rewarded video. RewardedVideoLoadListener closes the progress and
 * shows the ad once it arrives, and only a completed video opens the daily bonus win through
 * RewardHelper.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;

/**
 * Watch video on the claim 2x dialog: a rewarded video watched to the end opens the 200 coin
 * daily bonus win.
 */
public class Claim2xWatchVideoClickListener implements View.OnClickListener {

    public final Activity activity;
    public final TextView textView;

    public Claim2xWatchVideoClickListener(final Activity activity, final TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(final View view) {
        RewardHelper.claim2xDialog.dismiss();
        RewardHelper.showProgress(activity);
        final StartAppAd startAppAd = new StartAppAd(activity);
        // The video listener is attached before loadAd, so it is already in place when the ad is
        // shown.
        startAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                RewardHelper.showDailyBonusWin(activity, textView);
            }
        });
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new RewardedVideoLoadListener(startAppAd));
    }
}
