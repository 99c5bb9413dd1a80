/*
 * Click listener that closes the TextDialog it was built with. TextDialog attaches it to its
 * reject area.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

import android.view.View;

class CancelOnClickListener implements View.OnClickListener {

    final TextDialog dialog;

    CancelOnClickListener(TextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
