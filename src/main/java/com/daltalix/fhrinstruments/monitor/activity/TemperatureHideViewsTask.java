package com.daltalix.fhrinstruments.monitor.activity;

class TemperatureHideViewsTask implements Runnable {
    final TemperatureActivity activity;

    TemperatureHideViewsTask(TemperatureActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // 8 is View.GONE, so the three hint views also give up their layout space.
        this.activity.homeFragment.statusHintView.setVisibility(8);
        this.activity.homeFragment.hintIconView.setVisibility(8);
        this.activity.homeFragment.hintTextView.setVisibility(8);
    }
}
