/*
 * Dialog cancel listener for the list screen. When the dialog is cancelled, it routes to the main
 * activity and then finishes the list activity, so the list is not left on the back stack.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.content.DialogInterface;

import com.daltalix.fhrinstruments.MainActivity_;

class MonitorListCancelListener implements DialogInterface.OnCancelListener {
    final MonitorListActivity activity;

    MonitorListCancelListener(MonitorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activity.readyToGo(MainActivity_.class, null);
        activity.finish();
    }
}
