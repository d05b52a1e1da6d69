// Stand-in for Amazon in-app purchasing: it registers the observer; nothing is bought here.
package com.amazon.inapp.purchasing;

import android.util.Log;

public class PurchasingManager {
    public static void registerObserver(BasePurchasingObserver observer) {
        // Only logs here; Amazon's registerObserver registers the observer for purchase callbacks.
        Log.i("AmazonIAP", "registerObserver " + observer.getClass().getSimpleName());
    }
}
