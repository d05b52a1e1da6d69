// Stand-in for AdMob's interstitial: loading readies a blank ad at once; shown, it closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.i("AdMob", "InterstitialAd.loadAd");
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("AdMob", "InterstitialAd.show");
        loaded = false;
        // Closes at once; AdMob calls onAdClosed only after the user dismisses the ad.
        listener.onAdClosed();
    }
}
