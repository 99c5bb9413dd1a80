/*
 * Cancel-button listener that tells the dialog's callback first and then cancels the dialog.
 */
package com.daltalix.fhrinstruments.widget;

import android.view.View;

class SaveFileCancelListener implements View.OnClickListener {
    final SaveFileDialog dialog;

    SaveFileCancelListener(SaveFileDialog saveFileDialog) {
        this.dialog = saveFileDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The callback runs before cancel(), while the dialog is still open.
        this.dialog.callback.onCancel();
        this.dialog.cancel();
    }
}
