package unnamed;

import android.app.Activity;
import android.view.View;

import com.bradetro.makemoney.earngiftcards.BlueMooreLab_UtilsData.BlueMooreLab_Application;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * The app's ad helper: banners, interstitials and the StartApp full-screen ad.
 */
public final class AdManager {

    public static final String BANNER_PLACEMENT_ID = "YOUR_BANNER_PLACEMENT_ID";
    public static final String INTERSTITIAL_PLACEMENT_ID = "YOUR_INTERSTITIAL_PLACEMENT_ID";

    /**
     * An audience banner with the listener attached; its load is already started.
     */
    public static AdView createBannerView(final Activity activity, final AdListener adListener) {
        final AdView adView = new AdView(activity, BANNER_PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(adListener);
        adView.loadAd();
        return adView;
    }

    /**
     * The other network's banner, used when the audience banner fails.
     */
    public static View createFallbackBannerView(final Activity activity) {
        return new Banner(activity);
    }

    /**
     * Loads a new interstitial and shows it as soon as it is loaded.
     */
    public static void showInterstitialAd(final Activity activity) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity, INTERSTITIAL_PLACEMENT_ID);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(final Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onInterstitialDisplayed(final Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(final Ad ad) {
            }

            @Override
            public void onError(final Ad ad, final AdError adError) {
            }

            @Override
            public void onAdClicked(final Ad ad) {
            }

            @Override
            public void onLoggingImpression(final Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    public static void showAd(final Activity activity) {
        new StartAppAd(activity).showAd();
    }

    /**
     * Shows the Application's interstitial, which must already be loaded, with this listener.
     */
    public static void showLoadedAd(final InterstitialAdListener listener) {
        BlueMooreLab_Application.interstitialAd.setAdListener(new InterstitialListenerAdapter(listener));
        BlueMooreLab_Application.interstitialAd.show();
    }
}
