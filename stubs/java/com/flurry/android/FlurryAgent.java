// Stand-in for the Flurry analytics SDK: sessions and events are logged, not sent.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
    public static void setCatalogIntentName(String name) {
    }

    /**
     * Does nothing here; in Flurry it switched on the AppCircle feature.
     */
    public static void enableAppCircle() {
    }

    public static void onStartSession(Context context, String apiKey) {
        Log.i("Flurry", "onStartSession " + apiKey);
    }

    public static void onEndSession(Context context) {
        Log.i("Flurry", "onEndSession");
    }

    public static void logEvent(String eventId) {
        Log.i("Flurry", "logEvent " + eventId);
    }
}
