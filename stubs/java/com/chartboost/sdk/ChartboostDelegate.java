// Stand-in for the Chartboost SDK's event callbacks.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public abstract class ChartboostDelegate {
    public void didDisplayInterstitial(String location) {
    }

    public void didCacheInterstitial(String location) {
    }

    public void didDismissInterstitial(String location) {
    }

    public void didClickMoreApps(String location) {
    }

    public void didCacheMoreApps(String location) {
    }

    public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
    }

    public void didDismissMoreApps(String location) {
    }
}
