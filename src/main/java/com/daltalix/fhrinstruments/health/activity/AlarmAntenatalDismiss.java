/*
 * Dismiss listener that sets the antenatal reminder activity's timeDialog field back to null when
 * the dialog closes, so no reference to the closed dialog is kept.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.content.DialogInterface;

class AlarmAntenatalDismiss implements DialogInterface.OnDismissListener {
    final AlarmAntenatalActivity activity; //关于产前检查提醒的活动类
    AlarmAntenatalDismiss(AlarmAntenatalActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.timeDialog = null;
    }
}
