package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.view.View;

/**
 * Click listener that calls the generated real-time list activity's report handler whenever its
 * view is tapped.
 */
class RealTimeMonitorListRefreshListener implements View.OnClickListener {
    final RealTimeMonitorListActivity_ activity;

    RealTimeMonitorListRefreshListener(RealTimeMonitorListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onReportClick();
    }
}
