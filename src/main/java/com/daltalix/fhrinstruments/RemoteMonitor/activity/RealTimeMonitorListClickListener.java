package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.view.View;

/**
 * Click listener that asks the real-time monitor list activity to show its exit dialog when its
 * view is tapped.
 */
class RealTimeMonitorListClickListener implements View.OnClickListener {
    final RealTimeMonitorListActivity activity;

    RealTimeMonitorListClickListener(RealTimeMonitorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExitDialog();
    }
}
