// Stand-in for MoPub's banner: a blank view; with no ad server nothing is drawn.
package com.mopub.mobileads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class MoPubView extends View {
    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd() {
        // Only logs; MoPub fetches and shows a banner.
        Log.i("MoPub", "loadAd");
    }

    public void setAutorefreshEnabled(boolean enabled) {
    }

    public void destroy() {
    }
}
