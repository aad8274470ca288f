/* Stand-in for the Audience Network ads SDK, which is not served here: no network, a load always succeeds. */
package com.facebook.ads;

public class AdError {
}
