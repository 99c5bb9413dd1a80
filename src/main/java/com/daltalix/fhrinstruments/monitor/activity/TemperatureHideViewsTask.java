package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;

class TemperatureHideViewsTask implements Runnable {
    final TemperatureActivity activity;

    TemperatureHideViewsTask(TemperatureActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // GONE rather than INVISIBLE, so the three hint views also give up their layout space.
        this.activity.homeFragment.leftContainer.setVisibility(View.GONE);
        this.activity.homeFragment.centerContainer.setVisibility(View.GONE);
        this.activity.homeFragment.rightContainer.setVisibility(View.GONE);
    }
}
