/*
 * Click listener that only closes its TextDialog. TextDialog attaches it to the confirm area, so
 * confirming also just closes the dialog.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    final TextDialog dialog;

    DismissOnClickListener(TextDialog tdialog) {
        this.dialog = tdialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
