// Stand-in for the cocos2d-x engine's activity: lays out the game view and the ad hook; no renderer runs.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds only the game view; cocos2d-x's activity also gives that view a renderer.
        FrameLayout layout = new FrameLayout(this);
        layout.addView(onCreateView());
        loadAd(layout);
        setContentView(layout);
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    public void loadAd(FrameLayout layout) {
    }
}
