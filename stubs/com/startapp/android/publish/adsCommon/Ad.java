/* Stand-in for the StartApp ads SDK, which is not served here: no network, a load always succeeds. */
package com.startapp.android.publish.adsCommon;

public class Ad {
}
