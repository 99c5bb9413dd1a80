/*
 * Sets up status-bar tinting in onCreate and keeps the SystemBarTintManager for subclasses, which
 * can read it back or ask where the navigation bar sits.
 */
package com.daltalix.fhrinstruments.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.daltalix.fhrinstruments.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Activity with a translucent status bar (API 19+) tinted in the app's top colour.
 */
public abstract class TransparentStateBarActivity extends Activity {

    private SystemBarTintManager tintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below KitKat the flag is skipped, but the tint manager is still created and enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(getResources().getColor(R.color.top_bg));
    }

    public SystemBarTintManager getSystemBarTintManager() {
        return tintManager;
    }

    public boolean isNavigationBottom() {
        // Reads tintManager, so it must not be called before onCreate. True only when a navigation
        // bar exists and sits at the bottom.
        return tintManager.getConfig().hasNavigtionBar() && tintManager.getConfig().isNavigationAtBottom();
    }
}
