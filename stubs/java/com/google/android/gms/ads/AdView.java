// Stand-in for AdMob's banner: a blank view; with no ad server nothing is drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
        // Only logs; AdMob fetches and draws an ad.
        Log.i("AdMob", "AdView.loadAd");
    }

    public void destroy() {
    }
}
