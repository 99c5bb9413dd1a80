/*
 * Forwards a click to onCallClick on RoutineMonitorActivity_. The generated subclass attaches it
 * to emptyText, so tapping the empty-state text starts the dial flow.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.view.View;

class PhoneClickListener implements View.OnClickListener {
    final RoutineMonitorActivity_ activity;

    PhoneClickListener(RoutineMonitorActivity_ activity) {
        super();
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.onCallClick();
    }
}
