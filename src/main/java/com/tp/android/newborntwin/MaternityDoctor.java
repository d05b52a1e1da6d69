/*
 * Hosts the Cocos2d-x game view and runs the ad, analytics and promotion services around it.
 * onCreate registers the activity as PubShareService's game handler, starts Chartboost and the
 * mediation plugin, and begins loading an AdMob interstitial; if the device lacks OpenGL ES 2.0,
 * it closes. loadAd builds one top-right box holding a MoPub banner and an AdMob banner, and it
 * must run before setADLayoutUp, showInmobi, showAD and onDestroy, which all use the views it
 * creates. Interstitial requests pick Chartboost or AdMob at random, and each falls back to the
 * other. The lifecycle hooks open and close analytics sessions and time the promotion alerts
 * through prevTime and isFirstLaunch.
 */
package com.tp.android.newborntwin;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.cocos2d.diguo.template.Constants;
import com.cocos2d.diguo.template.DDJni;
import com.cocos2d.diguo.template.GGIAPObserver;
import com.cocos2d.diguo.template.GameHandlerInterface;
import com.cocos2d.diguo.template.PubShareService;
import com.flurry.android.FlurryAgent;
import com.g6677.spread.SpreadApi;
import com.g6677.spread.SpreadRewardUnlockInterface;
import com.g6677.spread.data.GSpreadRewardDownloadDO;
import com.g6677.spread.util.AnalyticsSupport;
import com.google.ads.mediation.MCAdMobPlugin;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.MobileCore;
import com.mopub.mobileads.MoPubView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MaternityDoctor extends Cocos2dxActivity implements GameHandlerInterface, SpreadRewardUnlockInterface{
    
    public static final int REQUEST_SELECT_PHOTO = 1;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so everything posted to it runs on the UI thread.
     */
    public Handler mHandler = new Handler();
    private static final String AD_UNIT_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
    AdView adView;
    MoPubView imbanner;
    RelativeLayout imParentLayout;
    /**
     * Set on each onPause and read by onResume to measure how long the app was in the background;
     * before the first pause it holds the construction time.
     */
    long prevTime = System.currentTimeMillis();
    private int addPoint = 0;
    private InterstitialAd interstitial;
    static {
        System.loadLibrary("game");
    }
    /**
     * Starts false and is set true by the first onResume, so true means the first-resume promotion
     * setup has already been posted.
     */
    private boolean isFirstLaunch = false;
    /**
     * Raised by showInmobi(true) and cleared by showInmobi(false); the delayed switch to the AdMob
     * banner runs only if it is still raised.
     */
    private boolean shouldDisplayAD = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        PubShareService.getInstance().setGameHandler(this);
		initChartBoost();
        	initStickee();
        	cacheADInterstritial();
        AppLovinSdk.initializeSdk(this);
        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 is version 2.0.
        if(detectOpenGLES20()){
            loadAD();        
            DDJni.removeAD();
            
        }else {
            Log.d("activity", "don't support gles2.0");
            this.finish();
        }
	}
	

	@Override
    public void loadAd(FrameLayout layout) {
		adView = new AdView(this);
		adView.setAdUnitId(AD_UNIT_ID);
		adView.setAdSize(AdSize.BANNER);
		FrameLayout.LayoutParams frameParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		RelativeLayout adParentLayout = new RelativeLayout(this);
		adParentLayout.setLayoutParams(frameParam);
		layout.addView(adParentLayout);
		RelativeLayout.LayoutParams parentParam = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		parentParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		parentParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		adView.setLayoutParams(parentParam);
		AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        imbanner=new MoPubView(this);
        imbanner.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
        imbanner.loadAd();
        imbanner.setAutorefreshEnabled(true);
        // Converts dp to pixels for the screen density, truncated by the cast; at density 2.0 this
        // gives 640 by 100 pixels.
        int width=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320, getResources().getDisplayMetrics());
        int height=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        imParentLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams inParam=new RelativeLayout.LayoutParams(width, height);
        inParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        inParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imParentLayout.setLayoutParams(inParam);
        adParentLayout.addView(imParentLayout);
        imParentLayout.addView(imbanner);
        // Added after the MoPub banner, so the AdMob banner draws above it where the two overlap.
        imParentLayout.addView(adView);
	}
	
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        final Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Red, green and blue at 5, 6 and 5 bits, no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    private boolean detectOpenGLES20() {
        ActivityManager am =
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        return (info.reqGlEsVersion >= 0x20000);
    }

    private void loadAD() {
    }

    @Override
    public void setADLayoutUp(final boolean isUp) {
        // The sizes are computed on the calling thread and captured as finals for the runnable.
        final int width=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320, getResources().getDisplayMetrics());
        final int height=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        Runnable r = new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width,height);
                if(isUp) {
                    param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                }else{
                    param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
              // The box that holds both banners gets the params, so they always move together
              // between top and bottom.
              imParentLayout.setLayoutParams(param);
            }
        };

        // The layout change is posted to the main-thread handler because views may only be changed
        // on the thread that created them.
        mHandler.post(r);
    }

    @Override
	protected void onPause() {
        super.onPause();
        prevTime = System.currentTimeMillis();
	}
    
    @Override
    protected void onResume() {
        super.onResume();
        // The first resume posts the promotion startup to the handler, so it runs after onResume
        // has returned. Later resumes only resend the reward request and repeat the alert after a
        // long absence.
        if (!isFirstLaunch) {
            isFirstLaunch = true;
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    SpreadApi.startSpread(MaternityDoctor.this);
                    SpreadApi.showUpdateAlert();
                    SpreadApi.showNormalAlert("YOUR_GA_TRACKING_ID_1", "YOUR_GA_TRACKING_ID_2");
                    SpreadApi.getInstance().sendRewardDownloadSuccessRequest();
                }
            };
        	mHandler.post(r);
        }else {
            SpreadApi.getInstance().sendRewardDownloadSuccessRequest();
            // The threshold is 30000 ms; a pause at 0 ms followed by a resume at 40000 ms shows
            // the alert, while a resume at 20000 ms does not.
            if (System.currentTimeMillis() - prevTime >= 1000*30) {
                SpreadApi.showNormalAlertAgain(this);
            }
        }
	}
	@Override
	protected void onStart() {
        super.onStart();
        // The purchase observer is registered only for the Amazon store build.
        if(Constants.STORE_CODE == Constants.STORE_AMAZON) {
			PurchasingManager.registerObserver(new GGIAPObserver(this));
        }
        FlurryAgent.setCatalogIntentName("com.tp.android.newborntwin.Flurry");
        FlurryAgent.enableAppCircle();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		Chartboost.onStart(this);
		// Each Chartboost cache request is made only when nothing is already cached for the "Game
		// Screen" location.
		if (!Chartboost.hasInterstitial("Game Screen")) {
			Chartboost.cacheInterstitial("Game Screen");
		}
		
		if (!Chartboost.hasMoreApps("Game Screen")) {
			Chartboost.cacheMoreApps("Game Screen");
		}
		// This session is paired with the onEndSession call in onStop.
		AnalyticsSupport.getInstance(this, "YOUR_GA_TRACKING_ID_1", "YOUR_GA_TRACKING_ID_2").onStartSession();
	}
	
	@Override
	protected void onStop() {
	    super.onStop();
	    FlurryAgent.onEndSession(this);
	    Chartboost.onStop(this);
	    AnalyticsSupport.getInstance(this, "YOUR_GA_TRACKING_ID_1", "YOUR_GA_TRACKING_ID_2").onEndSession();
	}

	@Override
	protected void onDestroy() {
	    // The banners are destroyed before the activity's own teardown.
	    imbanner.destroy();
	    adView.destroy();
	    super.onDestroy();
	}

    @Override
    public void onBackPressed() {
        // The default back handling runs only when Chartboost reports that it did not consume the
        // press.
        if (!Chartboost.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void loadHandlerPostMethod(Runnable r) {
        mHandler.post(r);
    }

    private void initChartBoost(){
    	// Chartboost is started before the delegate is set and before Chartboost.onCreate is
    	// called.
    	Chartboost.startWithAppId(this, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
        ChartboostDelegate cbDelegate = new ChartboostDelegate() {
            @Override
            public void didDisplayInterstitial(String location) {
                super.didDisplayInterstitial(location);
                DDJni.logFlurryEvent("CB_Impression");
            }

            @Override
            public void didCacheInterstitial(String location) {
                super.didCacheInterstitial(location);
            }

            @Override
            public void didDismissInterstitial(String location) {
                super.didDismissInterstitial(location);
                // Re-caches both the interstitial and the more-apps page, so the next show has
                // content ready.
                cacheChartboost();
            }

            @Override
            public void didClickMoreApps(String location) {
                super.didClickMoreApps(location);
            }

            @Override
            public void didCacheMoreApps(String location) {
                super.didCacheMoreApps(location);
            }

            @Override
            public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
                super.didFailToLoadMoreApps(location, error);
            }

            @Override
            public void didDismissMoreApps(String location) {
                super.didDismissMoreApps(location);
                Chartboost.cacheMoreApps("Game Screen");
            }
        };

        //Set the ChartboostDelegate for receiving Chartboost events
        Chartboost.setDelegate(cbDelegate);
        Chartboost.onCreate(this);
    }

    @Override
    public void purchaseItemWithPuchaseID(String purchaseID) {
    }

    //show InMobi
    @Override
    public void showInmobi(boolean show) {
        // Shows the MoPub banner and, 2000 ms later, hides it and shows the AdMob banner, unless
        // showInmobi(false) ran during the wait and cleared shouldDisplayAD.
        if (show) {
            shouldDisplayAD = true;
            imbanner.setVisibility(View.VISIBLE);
            runOnUiThread(new Runnable(){
                public void run(){
                    imbanner.requestLayout();
                }
            });
            Runnable r = new Runnable() {
                @Override
                public void run() {
                	if (shouldDisplayAD) {
                		// Calls back into this method with false, which clears the flag and hides
                		// the MoPub banner before the AdMob banner is shown.
                		showInmobi(false);
                		showAD(true);
					}
                }
            };
            mHandler.postDelayed(r, 2000);
        }else {
            shouldDisplayAD = false;
              imbanner.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showAD(boolean show) {
        // Shows or hides the AdMob banner; the MoPub banner keeps its own visibility.
        if (show) {
            adView.setVisibility(View.VISIBLE);
            runOnUiThread(new Runnable(){
                public void run(){
                    adView.requestLayout();
                }
            });
        }else {
            adView.setVisibility(View.INVISIBLE);
        }
    }
    
    @Override
    public void rewardUnlockSuccess(String unlockKey, String unlockType) {
    }

    @Override
    public void didReceiveRewardResponse(final GSpreadRewardDownloadDO rewardDO) {
        // A null reward counts as a failure. Otherwise the small icon URL and the app's name,
        // address, ID and local URL are passed on to PubShareService.
        if (rewardDO != null) {
            PubShareService.getInstance().didReceiveRewardResponse(true, rewardDO.getSmallIconUrl(), rewardDO.getNormalDO().getAppName(), rewardDO.getNormalDO().getAppAddress(), rewardDO.getNormalDO().getAppID(), rewardDO.getNormalDO().getAppLocalUrl());
        }else {
            PubShareService.getInstance().didFailToReceiveRewardResponse();
        }
    }
    public void cacheAdmobInterstritial(){
    	// Each call creates a fresh InterstitialAd. The close listener calls this method again, so
    	// a new ad starts loading after every one the user closes.
    	interstitial=new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Load the next interstitial.
				cacheAdmobInterstritial();
			}
		});
		AdRequest ad = new AdRequest.Builder().build();
		interstitial.loadAd(ad);
	}
	
	public void cacheChartboost(){
		Chartboost.cacheInterstitial("Game Screen");
		Chartboost.cacheMoreApps("Game Screen");
	}
	
	public void showAdmobInterstritial(){
		// When no AdMob ad is loaded, a cached Chartboost ad is shown instead, if there is one,
		// and a new AdMob load is started.
		if(interstitial.isLoaded()){
			interstitial.show();
		}else{
			if(Chartboost.hasInterstitial("Game Screen")){
				DDJni.logFlurryEvent("CB_Request");
				Chartboost.showInterstitial("Game Screen");
			}
			cacheADInterstritial();
		}
	}
	/**
	 * If Chartboost has nothing cached, the AdMob path is tried. A Chartboost cache request is
	 * made in both cases.
	 */
	public void showChartboost(){
		if(Chartboost.hasInterstitial("Game Screen")){
			DDJni.logFlurryEvent("CB_Request");
			Chartboost.showInterstitial("Game Screen");
		}else{
			showAdmobInterstritial();
		}
		Chartboost.cacheInterstitial("Game Screen");
	}
	
	public void cacheADInterstritial(){
    	cacheAdmobInterstritial();
	}
	@Override
	public void loadADInterstritial() {
		// Math.random returns a value in [0, 1), so each network is tried first half the time. If
		// neither has an ad ready, nothing is shown and only new loads are started.
		if (Math.random()<0.5) {
			showChartboost();
		}else {
			showAdmobInterstritial();
		}
	}
	
	public void initStickee(){
		// Starts the MobileCore mediation plugin with debug logging, for the interstitial and
		// STICKEEZ ad units.
		MCAdMobPlugin.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNITS.STICKEEZ);
    }
	private native void nativePhotoIsPickedWithPath(final String imageFilePath);
}
