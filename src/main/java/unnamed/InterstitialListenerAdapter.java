/*
 * Wraps an interstitial listener and passes each of the six callbacks straight through with the
 * same arguments. AdManager.showLoadedAd installs it on the Application's interstitial, so callers
 * keep their own listener.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Forwards every interstitial callback to the wrapped listener.
 */
public class InterstitialListenerAdapter implements InterstitialAdListener {

    /**
     * Must be non-null, since every callback dereferences it.
     */
    public final InterstitialAdListener listener;

    public InterstitialListenerAdapter(final InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInterstitialDisplayed(final Ad ad) {
        listener.onInterstitialDisplayed(ad);
    }

    @Override
    public void onInterstitialDismissed(final Ad ad) {
        // Dismissal reaches the wrapped listener, so AdShowCallback can reload the interstitial at
        // that moment.
        listener.onInterstitialDismissed(ad);
    }

    @Override
    public void onError(final Ad ad, final AdError adError) {
        listener.onError(ad, adError);
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        listener.onAdLoaded(ad);
    }

    @Override
    public void onAdClicked(final Ad ad) {
        listener.onAdClicked(ad);
    }

    @Override
    public void onLoggingImpression(final Ad ad) {
        listener.onLoggingImpression(ad);
    }
}
