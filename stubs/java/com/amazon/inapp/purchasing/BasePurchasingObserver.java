// Stand-in for Amazon in-app purchasing's observer base: it gets no callbacks, so nothing is bought here.
package com.amazon.inapp.purchasing;

import android.content.Context;

public abstract class BasePurchasingObserver {
    public BasePurchasingObserver(Context context) {
    }
}
