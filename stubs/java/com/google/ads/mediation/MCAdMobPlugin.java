// Stand-in for MobileCore's AdMob plugin: starting it only logs.
package com.google.ads.mediation;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mobilcore.MobileCore;

import java.util.Arrays;

public class MCAdMobPlugin {
    public static void init(Activity activity, String devHash, MobileCore.LOG_TYPE logType, MobileCore.AD_UNITS... adUnits) {
        Log.i("MobileCore", "init " + devHash + " " + logType + " " + Arrays.toString(adUnits));
    }
}
