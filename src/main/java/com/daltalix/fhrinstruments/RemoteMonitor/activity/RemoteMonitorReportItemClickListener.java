/*
 * Item click listener for the report screen's list. Its handler body is empty, so tapping a list
 * item currently has no effect.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.view.View;
import android.widget.AdapterView;

class RemoteMonitorReportItemClickListener implements AdapterView.OnItemClickListener {
    final RemoteMonitorReportActivity activity;

    RemoteMonitorReportItemClickListener(RemoteMonitorReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}
