/*
 * Holds a reference to the detail activity but does nothing when a dialog is dismissed, so
 * dismissal changes no state there.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final EletronicDetailActivity activity;

    DialogDismissListener(final EletronicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
