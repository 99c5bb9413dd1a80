/*
 * Unchecks row 0 of FirstCheckPreganatInformationActivity when its chooser dialog is cancelled.
 * This is the same row that the item listener fills on a pick.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.DialogInterface;

class FirstCheckPregnantCancelListener implements DialogInterface.OnCancelListener {
    final FirstCheckPreganatInformationActivity activity;

    FirstCheckPregnantCancelListener(FirstCheckPreganatInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.inputViews[0].setCheck(false);
    }
}
