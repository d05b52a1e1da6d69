/*
 * Fakes the device's GL ES version before building the activity, because setup reads it and
 * finishes the activity on a 1.0 device. It then drains the main looper and prints the content
 * view tree depth-first to stdout, asserting nothing.
 */
package com.tp.android.newborntwin;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts MaternityDoctor as its host does, on an OpenGL ES 2.0 device, and prints its content view. */
@RunWith(RobolectricTestRunner.class)
public class MaternityDoctorStart {
    @Test
    public void start() {
        ConfigurationInfo info = new ConfigurationInfo();
        // The upper 16 bits hold the major version and the lower 16 the minor, so 0x20000 means
        // 2.0.
        info.reqGlEsVersion = 0x20000;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
        ShadowLog.stream = System.out;
        MaternityDoctor activity = Robolectric.buildActivity(MaternityDoctor.class).setup().get();
        // Runs work posted to the main thread during setup, so the printed tree includes it.
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName() + " visibility=" + view.getVisibility()
                + " " + view.getWidth() + "x" + view.getHeight());
        // The loop condition doubles as the leaf check, so recursion stops at views that are not
        // ViewGroups; each level indents two more spaces.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
