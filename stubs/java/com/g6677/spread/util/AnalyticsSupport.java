// Stand-in for the cross-promotion service's analytics: sessions are logged, not sent.
package com.g6677.spread.util;

import android.content.Context;
import android.util.Log;

public class AnalyticsSupport {
    private static final AnalyticsSupport instance = new AnalyticsSupport();

    public static AnalyticsSupport getInstance(Context context, String first, String second) {
        return instance;
    }

    public void onStartSession() {
        Log.i("Analytics", "onStartSession");
    }

    public void onEndSession() {
        Log.i("Analytics", "onEndSession");
    }
}
