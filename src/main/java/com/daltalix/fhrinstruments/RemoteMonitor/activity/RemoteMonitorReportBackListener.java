/*
 * Click listener that sends a tap on the report screen's back control to the activity's normal
 * back handling.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.view.View;

class RemoteMonitorReportBackListener implements View.OnClickListener {
    final RemoteMonitorReportActivity activity;

    RemoteMonitorReportBackListener(RemoteMonitorReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
