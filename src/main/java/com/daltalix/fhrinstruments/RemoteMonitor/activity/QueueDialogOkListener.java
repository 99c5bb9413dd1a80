/*
 * Closes the queue dialog from RoutineMonitorActivity.showQueueDialog when its OK button is
 * clicked. It behaves exactly like the cancel button and only dismisses.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.app.Dialog;
import android.view.View;

class QueueDialogOkListener implements View.OnClickListener {
    final Dialog dialog;
    final RoutineMonitorActivity activity;

    QueueDialogOkListener(RoutineMonitorActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
