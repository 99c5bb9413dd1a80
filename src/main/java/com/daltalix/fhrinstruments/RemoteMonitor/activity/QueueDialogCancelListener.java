/*
 * Closes the queue dialog built by RoutineMonitorActivity.showQueueDialog when its cancel button
 * is clicked. Nothing else happens and the screen stays open.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.app.Dialog;
import android.view.View;

class QueueDialogCancelListener implements View.OnClickListener {
    final Dialog dialog;
    final RoutineMonitorActivity activity;

    QueueDialogCancelListener(RoutineMonitorActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
