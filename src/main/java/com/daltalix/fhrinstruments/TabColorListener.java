package com.daltalix.fhrinstruments;

import android.widget.TabHost;

/**
 * Tab listener that sets the status-bar tint to the top_bg color on every tab change, whichever
 * tabId is passed.
 */
class TabColorListener implements TabHost.OnTabChangeListener {
    final MainActivity activity;

    TabColorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
            activity.getSystemBarTintManager().setTintColor(activity.getResources().getColor(R.color.top_bg));
    }
}
