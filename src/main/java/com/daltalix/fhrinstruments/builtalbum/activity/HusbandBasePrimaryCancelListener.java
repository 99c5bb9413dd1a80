/*
 * Unchecks row 2 of HusbandBaseInformationActivity when the blood type chooser is cancelled. This
 * is the row the mode 0 item listener fills on a pick.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.DialogInterface;

class HusbandBasePrimaryCancelListener implements DialogInterface.OnCancelListener {
    final HusbandBaseInformationActivity activity;

    HusbandBasePrimaryCancelListener(HusbandBaseInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        //取消
        activity.inputViews[2].setCheck(false);
    }
}
