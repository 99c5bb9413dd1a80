package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel only dismisses the queue dialog.
 */
class QueueDialogCancelListener implements View.OnClickListener {
    final Dialog dialog;
    final RoutineMonitorActivity activity;

    QueueDialogCancelListener(RoutineMonitorActivity routinemonitoractivity, Dialog dialog1) {
        super();
        activity = routinemonitoractivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
