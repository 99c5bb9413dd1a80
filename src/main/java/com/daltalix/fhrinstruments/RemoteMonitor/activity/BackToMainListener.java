/*
 * Sends the user from the remote monitor report screen to the main screen on click. It starts
 * MainActivity_ and then finishes the report activity.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.MainActivity_;

class BackToMainListener implements View.OnClickListener {
    final RemoteMonitorReportActivity activity;

    BackToMainListener(RemoteMonitorReportActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity_.class);
        activity.startActivity(intent);
        // Finishing after the start takes the report screen off the back stack, so Back from the
        // main screen does not return to it.
        activity.finish();
    }
}
