/*
 * Lazily created singleton that holds the game handler for static bridges such as DDJni to look
 * up. Its two native methods carry reward results, success or failure, to the native side.
 */
package com.cocos2d.diguo.template;

/**
 * The one service shared by the native game and the activity: it keeps the game handler and
 * reports reward responses to the native side.
 */
public class PubShareService {
    private static PubShareService instance;
    private GameHandlerInterface gameHandler;

    public static PubShareService getInstance() {
        if (instance == null) {
            instance = new PubShareService();
        }
        return instance;
    }

    public void setGameHandler(GameHandlerInterface handler) {
        // Replaces any earlier handler; getGameHandler returns null until this has been called.
        gameHandler = handler;
    }

    public GameHandlerInterface getGameHandler() {
        return gameHandler;
    }

    public native void didReceiveRewardResponse(boolean success, String smallIconUrl, String appName, String appAddress, String appID, String appLocalUrl);

    public native void didFailToReceiveRewardResponse();
}
