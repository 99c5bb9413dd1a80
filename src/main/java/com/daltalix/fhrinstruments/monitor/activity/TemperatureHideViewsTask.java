package com.daltalix.fhrinstruments.monitor.activity;

class TemperatureHideViewsTask implements Runnable {
    final TemperatureActivity activity;

    TemperatureHideViewsTask(TemperatureActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // 8 is View.GONE, so the three hint views also give up their layout space.
        this.activity.homeFragment.leftContainer.setVisibility(8);
        this.activity.homeFragment.centerContainer.setVisibility(8);
        this.activity.homeFragment.rightContainer.setVisibility(8);
    }
}
