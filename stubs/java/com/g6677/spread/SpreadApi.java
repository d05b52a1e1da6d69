// Stand-in for the publisher's cross-promotion service: with no server, no promoted app was downloaded.
package com.g6677.spread;

import android.app.Activity;
import android.util.Log;

public class SpreadApi {
    private static final String TAG = "Spread";
    private static final SpreadApi instance = new SpreadApi();
    private static SpreadRewardUnlockInterface listener;

    public static void startSpread(Activity activity) {
        Log.i(TAG, "startSpread");
        if (activity instanceof SpreadRewardUnlockInterface) {
            listener = (SpreadRewardUnlockInterface) activity;
        }
    }

    public static void showUpdateAlert() {
        Log.i(TAG, "showUpdateAlert");
    }

    public static void showNormalAlert(String first, String second) {
        Log.i(TAG, "showNormalAlert " + first + " " + second);
    }

    public static void showNormalAlertAgain(Activity activity) {
        Log.i(TAG, "showNormalAlertAgain");
    }

    public static SpreadApi getInstance() {
        return instance;
    }

    public void sendRewardDownloadSuccessRequest() {
        Log.i(TAG, "sendRewardDownloadSuccessRequest");
        listener.didReceiveRewardResponse(null);
    }
}
