/*
 * Click listener for the list screen's second button that calls the generated activity's save
 * handler when tapped.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.view.View;

class MonitorListButtonTwoListener implements View.OnClickListener {
    final MonitorListActivity_ activity;

    MonitorListButtonTwoListener(MonitorListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSaveClick();
    }
}
