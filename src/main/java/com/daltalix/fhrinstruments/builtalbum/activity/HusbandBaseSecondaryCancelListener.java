/*
 * Unchecks row 8 of HusbandBaseInformationActivity when the ID type chooser is cancelled. This is
 * the row the non-zero mode item listener fills on a pick.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.DialogInterface;

class HusbandBaseSecondaryCancelListener implements DialogInterface.OnCancelListener {
    final HusbandBaseInformationActivity activity;

    HusbandBaseSecondaryCancelListener(HusbandBaseInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        //取消
        activity.inputViews[8].setCheck(false);
    }
}
