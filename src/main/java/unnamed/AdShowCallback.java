package unnamed;

import com.bradetro.makemoney.earngiftcards.BlueMooreLab_UtilsData.BlueMooreLab_Application;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Listener for AdManager.showLoadedAd: once the interstitial is dismissed, the Application's
 * interstitial is loaded again for the next show.
 */
public class AdShowCallback implements InterstitialAdListener {

    @Override
    public void onInterstitialDismissed(final Ad ad) {
        BlueMooreLab_Application.interstitialAd.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(final Ad ad) {
    }

    @Override
    public void onError(final Ad ad, final AdError adError) {
    }

    @Override
    public void onAdLoaded(final Ad ad) {
    }

    @Override
    public void onAdClicked(final Ad ad) {
    }

    @Override
    public void onLoggingImpression(final Ad ad) {
    }
}
