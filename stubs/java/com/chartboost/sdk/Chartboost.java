// Stand-in for the Chartboost SDK: with no ad server, caching readies a blank ad at once.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    private static final String TAG = "Chartboost";
    private static final Set<String> interstitials = new HashSet<String>();
    private static final Set<String> moreApps = new HashSet<String>();
    private static ChartboostDelegate delegate;
    private static String showing;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Log.i(TAG, "startWithAppId " + appId + " " + appSignature);
        interstitials.clear();
        moreApps.clear();
        showing = null;
    }

    public static void setDelegate(ChartboostDelegate cbDelegate) {
        delegate = cbDelegate;
    }

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static void cacheInterstitial(String location) {
        Log.i(TAG, "cacheInterstitial " + location);
        // Ready at once and with no didCacheInterstitial callback, which Chartboost sends when a
        // cache completes.
        interstitials.add(location);
    }

    public static void showInterstitial(String location) {
        Log.i(TAG, "showInterstitial " + location);
        if (interstitials.remove(location)) {
            showing = location;
            delegate.didDisplayInterstitial(location);
        }
    }

    public static boolean hasMoreApps(String location) {
        return moreApps.contains(location);
    }

    public static void cacheMoreApps(String location) {
        Log.i(TAG, "cacheMoreApps " + location);
        // Ready at once and with no didCacheMoreApps callback, unlike Chartboost.
        moreApps.add(location);
    }

    public static boolean onBackPressed() {
        String location = showing;
        showing = null;
        if (location != null) {
            Log.i(TAG, "onBackPressed " + location);
            delegate.didDismissInterstitial(location);
        }
        return location != null;
    }
}
