/* Stand-in for the Audience Network ads SDK, which is not served here: no network, a load always succeeds. */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** A banner that shows nothing; loadAd reports a loaded ad. */
public class AdView extends RelativeLayout implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }
}
