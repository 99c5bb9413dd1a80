/*
 * Click listener for the list screen's first button that triggers record submission on the
 * generated activity subclass.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.view.View;

class MonitorListButtonOneListener implements View.OnClickListener {
    final MonitorListActivity_ activity;

    MonitorListButtonOneListener(MonitorListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitRecords();
    }
}
