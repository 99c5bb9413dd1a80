/*
 * Confirm-button listener that hands non-empty input to the dialog callback, then clears the field
 * and cancels the dialog.
 */
package com.daltalix.fhrinstruments.widget;

import android.text.TextUtils;
import android.view.View;

class SaveFileConfirmListener implements View.OnClickListener {
    final SaveFileDialog dialog;

    SaveFileConfirmListener(SaveFileDialog saveFileDialog) {
        this.dialog = saveFileDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Empty input does nothing and the dialog stays open; text made only of whitespace counts
        // as non-empty.
        if (!TextUtils.isEmpty(this.dialog.inputText.getText().toString())) {
            this.dialog.callback.onSave(this.dialog.inputText.getText().toString());
            this.dialog.inputText.setText("");
            this.dialog.cancel();
        }
    }
}
