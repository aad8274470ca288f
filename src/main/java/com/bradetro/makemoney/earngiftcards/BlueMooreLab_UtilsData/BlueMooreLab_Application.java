package com.bradetro.makemoney.earngiftcards.BlueMooreLab_UtilsData;

import android.app.Application;

import com.facebook.ads.InterstitialAd;

import unnamed.AdManager;

/**
 * Holds the app-wide interstitial: the splash loads it, the home screen and the hot video reward
 * show it.
 */
public class BlueMooreLab_Application extends Application {

    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        interstitialAd = new InterstitialAd(this, AdManager.INTERSTITIAL_PLACEMENT_ID);
    }
}
