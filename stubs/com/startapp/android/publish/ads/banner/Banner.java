/* Stand-in for the StartApp ads SDK, which is not served here: no network, a load always succeeds. */
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

/** A banner that shows nothing. */
public class Banner extends FrameLayout {
    public Banner(Activity activity) {
        super(activity);
    }
}
