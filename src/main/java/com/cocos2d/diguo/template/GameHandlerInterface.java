/*
 * Callbacks the host activity implements: banner position and visibility, posting work, purchases
 * by ID, and interstitials.
 */
package com.cocos2d.diguo.template;

/**
 * What the native game asks of the activity that hosts it.
 */
public interface GameHandlerInterface {
    void setADLayoutUp(boolean isUp);

    void loadHandlerPostMethod(Runnable r);

    void purchaseItemWithPuchaseID(String purchaseID);

    void showInmobi(boolean show);

    void showAD(boolean show);

    void loadADInterstritial();
}
