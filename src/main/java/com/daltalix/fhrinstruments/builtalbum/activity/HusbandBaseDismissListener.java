/*
 * Unchecks row 1 of HusbandBaseInformationActivity whenever its attached dialog closes, whether by
 * a pick or a cancel, so the row never stays checked.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.DialogInterface;

class HusbandBaseDismissListener implements DialogInterface.OnDismissListener {
    final HusbandBaseInformationActivity activity;

    HusbandBaseDismissListener(HusbandBaseInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.inputViews[1].setCheck(false);
    }
}
