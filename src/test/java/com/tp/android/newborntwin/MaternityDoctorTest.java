/*
 * Each test builds a fresh MaternityDoctor under Robolectric on a faked GL ES 2.0 device and
 * observes its SDK calls only through the Log lines that ShadowLog captures per tag. Delayed
 * behaviour is driven by advancing the main looper's fake clock with idle, so nothing posted runs
 * until a test idles. Tests that count calls clear the logs first, so entries written during setup
 * are not counted.
 */
package com.tp.android.newborntwin;

import static java.util.Arrays.asList;
import static java.util.Collections.frequency;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cocos2d.diguo.template.PubShareService;
import com.g6677.spread.data.GSpreadNormalDO;
import com.g6677.spread.data.GSpreadRewardDownloadDO;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MaternityDoctorTest {
    /**
     * Chartboost's log line for caching an interstitial at the Game Screen location; several tests
     * count or look for it.
     */
    private static final String CACHE = "cacheInterstitial Game Screen";
    private ActivityController<MaternityDoctor> controller;
    private MaternityDoctor activity;

    @Before
    public void start() {
        // Must run before the activity is built, because setup reads the GL version and finishes
        // the activity without 2.0.
        glesVersion(0x20000);
        controller = Robolectric.buildActivity(MaternityDoctor.class).setup();
        activity = controller.get();
        // Runs tasks already due without moving the clock, so delayed posts stay pending for the
        // tests to trigger.
        idle(0);
    }

    private static void glesVersion(int version) {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = version;
        // Affects activities built afterwards; startWithoutGles2Finishes relies on this to
        // override the 2.0 set in start.
        Object am = RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf((ActivityManager) am).setDeviceConfigurationInfo(info);
    }

    private static void idle(long seconds) {
        // Advances the fake clock by the given seconds and runs everything due by then; with 0 it
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static List<String> logs(String tag) {
        // Messages come back in logging order and cover everything since the last ShadowLog.clear.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Compares window coordinates: the banner's right edge must meet the right edge of its
     * parent's parent, and its top or bottom must meet that view's top or bottom. E.g. with that
     * view at (0,0), 480x800, and a 320x50 banner, the banner must sit at x=160 with y=0, or y=750
     * when top is false.
     */
    private static void assertAtRight(View banner, boolean top) {
        View screen = (View) banner.getParent().getParent();
        int[] at = new int[2], screenAt = new int[2];
        banner.getLocationInWindow(at);
        screen.getLocationInWindow(screenAt);
        assertEquals(screenAt[0] + screen.getWidth(), at[0] + banner.getWidth());
        assertEquals(top ? screenAt[1] : screenAt[1] + screen.getHeight() - banner.getHeight(), at[1]);
    }

    @Test
    public void startLaysOutGameAndHiddenBannersAndStartsSdks() {
        // The content view's first child is the game layout, whose first child must be the GL view
        // at the game's full height.
        ViewGroup game = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View glView = game.getChildAt(0);
        assertTrue(glView instanceof Cocos2dxGLSurfaceView);
        assertEquals(game.getHeight(), glView.getHeight());
        float density = activity.getResources().getDisplayMetrics().density;
        // The banner slot is 320x50 dp, truncated to pixels: density 1.5 gives 480x75.
        assertEquals((int) (320 * density), activity.imParentLayout.getWidth());
        assertEquals((int) (50 * density), activity.imParentLayout.getHeight());
        assertAtRight(activity.imbanner, true);
        assertAtRight(activity.adView, true);
        // Setup registers the activity as the game handler.
        assertSame(activity, PubShareService.getInstance().getGameHandler());
        // INVISIBLE keeps both banners laid out, which the position checks above rely on.
        assertEquals(View.INVISIBLE, activity.imbanner.getVisibility());
        assertEquals(View.INVISIBLE, activity.adView.getVisibility());
        // Setup already requests the first AdMob interstitial, and startWithAppId must be the
        // first Chartboost call logged.
        assertTrue(logs("AdMob").contains("InterstitialAd.loadAd"));
        assertTrue(logs("Chartboost").get(0).startsWith("startWithAppId"));
        // MobileCore and AppLovin need only have logged something.
        assertFalse(logs("MobileCore").isEmpty() || logs("AppLovin").isEmpty());
    }

    @Test
    public void startWithoutGles2Finishes() {
        glesVersion(0x10000);
        // 0x10000 is GL ES 1.0; setup must leave the activity finishing.
        assertTrue(Robolectric.buildActivity(MaternityDoctor.class).setup().get().isFinishing());
    }

    @Test
    public void sessionsStartAndEnd() {
        // The Amazon observer is registered exactly once, during setup.
        assertEquals(asList("registerObserver GGIAPObserver"), logs("AmazonIAP"));
        // Pausing then stopping must end the Flurry and Analytics sessions that were opened at
        // start, each exactly once.
        controller.pause().stop();
        assertEquals(asList("onStartSession YOUR_FLURRY_API_KEY", "onEndSession"), logs("Flurry"));
        assertEquals(asList("onStartSession", "onEndSession"), logs("Analytics"));
        controller.restart();
        List<String> chartboost = logs("Chartboost");
        // The first two Chartboost entries come from setup, the first being startWithAppId. The
        // rest must read, in order: onStart, both caches, onStop at stop, and onStart again at
        // restart.
        assertEquals(asList("onStart", CACHE, "cacheMoreApps Game Screen", "onStop", "onStart"), chartboost.subList(2, chartboost.size()));
    }

    @Test
    public void resumeStartsSpreadThenAlertsAgainAfter30Seconds() {
        // Setup reaches resume, so the Spread service starts, both alerts show once, and one
        // reward check is sent.
        assertEquals(asList("startSpread", "showUpdateAlert", "showNormalAlert YOUR_GA_TRACKING_ID_1 YOUR_GA_TRACKING_ID_2",
                "sendRewardDownloadSuccessRequest"), logs("Spread"));
        // The reward check answers null, which the activity reports to the native side as a
        // failure.
        assertEquals(asList("didFailToReceiveRewardResponse"), logs("game"));
        // After clearing, only calls from the following resumes are counted.
        ShadowLog.clear();
        controller.pause().resume();
        idle(0);
        // An immediate second resume repeats only the reward check and shows no alert.
        assertEquals(asList("sendRewardDownloadSuccessRequest"), logs("Spread"));
        controller.pause();
        // prevTime is in milliseconds, so moving it back 30000 makes at least 30 seconds look
        // elapsed. The alert must then be the third Spread line: index 0 is the earlier check and
        // index 1 is this resume's first line.
        activity.prevTime -= 30000;
        controller.resume();
        assertEquals("showNormalAlertAgain", logs("Spread").get(2));
    }

    @Test
    public void setADLayoutUpMovesBothBanners() {
        activity.setADLayoutUp(false);
        // Runs any work the call posted to the main thread before positions are read.
        idle(0);
        assertAtRight(activity.imbanner, false);
        assertAtRight(activity.adView, false);
        activity.setADLayoutUp(true);
        idle(0);
        assertAtRight(activity.adView, true);
    }

    @Test
    public void showInmobiSwapsToAdMobAfter2SecondsUnlessHidden() {
        // The InMobi banner must show at once and then give way to AdMob 2 seconds later.
        activity.showInmobi(true);
        // At 1 second the swap is still pending.
        idle(1);
        assertEquals(View.VISIBLE, activity.imbanner.getVisibility());
        idle(1);
        assertEquals(View.INVISIBLE, activity.imbanner.getVisibility());
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        // AdMob is hidden first so the last check can tell whether a pending swap showed it.
        activity.showAD(false);
        activity.showInmobi(true);
        // Hiding InMobi within the 2 seconds must cancel the pending swap, so adView is still
        // INVISIBLE after idle(2).
        activity.showInmobi(false);
        idle(2);
        assertEquals(View.INVISIBLE, activity.adView.getVisibility());
    }

    @Test
    public void showADShowsAndHidesAdMobBanner() {
        // Takes effect at once, without running the looper.
        activity.showAD(true);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        activity.showAD(false);
        assertEquals(View.INVISIBLE, activity.adView.getVisibility());
    }

    @Test
    public void interstitialsComeFromBothNetworksAndAreReplaced() {
        ShadowLog.clear();
        // Every call must show exactly one interstitial, and over 40 calls both networks must be
        // used.
        for (int i = 0; i < 40; i++) {
            activity.loadADInterstritial();
        }
        int chartboost = frequency(logs("Chartboost"), "showInterstitial Game Screen");
        int admob = frequency(logs("AdMob"), "InterstitialAd.show");
        assertTrue(chartboost > 0 && admob > 0);
        assertEquals(40, chartboost + admob);
        // Each Chartboost display logs a CB_Impression event and is replaced by one new cache;
        // each AdMob show is replaced by one new load. E.g. 23 Chartboost and 17 AdMob shows give
        // 23 events, 23 caches and 17 loads.
        assertEquals(chartboost, frequency(logs("Flurry"), "logEvent CB_Impression"));
        assertEquals(chartboost, frequency(logs("Chartboost"), CACHE));
        assertEquals(admob, frequency(logs("AdMob"), "InterstitialAd.loadAd"));
    }

    @Test
    public void backClosesShowingChartboostAdElseFinishes() {
        // Leaves a Chartboost interstitial open.
        activity.showChartboost();
        ShadowLog.clear();
        // The first back press closes the ad instead of the activity, and the dismissal caches a
        // replacement.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(logs("Chartboost").contains(CACHE));
        // With no ad open, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardResponseReachesNativeSide() {
        ShadowLog.clear();
        // On success the native side gets true, then the icon and the app's name, address, ID and
        // local URL, in that order.
        activity.didReceiveRewardResponse(new GSpreadRewardDownloadDO("icon.png", new GSpreadNormalDO("Twins", "market://twins", "42", "file://twins")));
        // A null response becomes didFailToReceiveRewardResponse.
        activity.didReceiveRewardResponse(null);
        assertEquals(asList("didReceiveRewardResponse true icon.png Twins market://twins 42 file://twins",
                "didFailToReceiveRewardResponse"), logs("game"));
    }

    @Test
    public void loadHandlerPostMethodRunsOnMainLooper() {
        boolean[] ran = new boolean[1];
        // The runnable is posted, not run inline, so it runs only once the main looper is drained.
        activity.loadHandlerPostMethod(() -> ran[0] = true);
        assertFalse(ran[0]);
        idle(0);
        assertTrue(ran[0]);
    }
}
