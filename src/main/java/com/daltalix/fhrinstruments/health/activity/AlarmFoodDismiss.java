/*
 * Dismiss listener that sets the food reminder activity's timeDialog field back to null once the
 * dialog closes.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.content.DialogInterface;

 class AlarmFoodDismiss implements DialogInterface.OnDismissListener {
    final AlarmFoodActivity activity; //饮食提醒
    AlarmFoodDismiss(AlarmFoodActivity activity){
        super();
        this.activity=activity;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.timeDialog = null;
    }
}
