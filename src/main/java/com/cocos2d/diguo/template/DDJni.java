/*
 * Static calls from the native game: hide both banners through the shared handler, or log a Flurry
 * event.
 */
package com.cocos2d.diguo.template;

import com.flurry.android.FlurryAgent;

/**
 * Static bridge between the native game and the activity.
 */
public class DDJni {
    /** Hides both banners; the game shows them again when a scene wants one. */
    public static void removeAD() {
        // Requires a handler set through PubShareService first; until then this is null and showAD
        // throws.
        GameHandlerInterface handler = PubShareService.getInstance().getGameHandler();
        handler.showAD(false);
        handler.showInmobi(false);
    }

    public static void logFlurryEvent(String event) {
        FlurryAgent.logEvent(event);
    }
}
