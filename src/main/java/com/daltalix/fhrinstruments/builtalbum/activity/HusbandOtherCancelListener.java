/*
 * Unchecks the resident type row, row 1, of HusbandOtherInformationActivity when the chooser that
 * showChooser attaches it to is cancelled without a pick.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.DialogInterface;

class HusbandOtherCancelListener implements DialogInterface.OnCancelListener {
    final HusbandOtherInformationActivity activity;

    HusbandOtherCancelListener(HusbandOtherInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.inputViews[1].setCheck(false);
    }
}
