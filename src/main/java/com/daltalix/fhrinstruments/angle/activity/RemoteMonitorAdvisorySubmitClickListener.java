package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

/**
 * Click listener that calls onSendClick on its stored RemoteMonitorAdvisoryActivity_ for every tap
 * on the view it is attached to.
 */
class RemoteMonitorAdvisorySubmitClickListener implements View.OnClickListener {
    final RemoteMonitorAdvisoryActivity_ activity;

    RemoteMonitorAdvisorySubmitClickListener(RemoteMonitorAdvisoryActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSendClick();
    }
}
