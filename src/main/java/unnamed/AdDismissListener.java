package unnamed;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * Display listener for the lucky-spin ad; the spin flow goes on whatever the ad does.
 */
public class AdDismissListener implements AdDisplayListener {

    @Override
    public void adHidden(final Ad ad) {
    }

    @Override
    public void adDisplayed(final Ad ad) {
    }

    @Override
    public void adClicked(final Ad ad) {
    }

    @Override
    public void adNotDisplayed(final Ad ad) {
    }
}
