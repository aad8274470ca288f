package unnamed;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Closes the progress dialog when the rewarded video has loaded or failed, and shows a loaded one.
 */
public class RewardedVideoLoadListener implements AdEventListener {

    public final StartAppAd startAppAd;

    public RewardedVideoLoadListener(final StartAppAd startAppAd) {
        this.startAppAd = startAppAd;
    }

    @Override
    public void onReceiveAd(final Ad ad) {
        RewardHelper.dismissProgress();
        startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(final Ad ad) {
        RewardHelper.dismissProgress();
    }
}
