/*
 * Adds no behaviour to BasePurchasingObserver; the constructor only hands the context to the base
 * class.
 */
package com.cocos2d.diguo.template;

import android.content.Context;

import com.amazon.inapp.purchasing.BasePurchasingObserver;

/**
 * Amazon's purchasing observer, registered in Amazon builds.
 */
public class GGIAPObserver extends BasePurchasingObserver {
    public GGIAPObserver(Context context) {
        super(context);
    }
}
