/*
 * Click listener that opens the spring activity with the remote-monitoring page bundled in app
 * assets as its url extra. Unlike the help listener, it sends no title extra.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.angle.activity.SpringActivity_;

class RemoteMonitorSpringClickListener implements View.OnClickListener {

    final RemoteMonitorActivity activity;

    RemoteMonitorSpringClickListener(RemoteMonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SpringActivity_.class)
            .putExtra("url", "file:///android_asset/remote/remote.html"));
    }
}
