/*
 * Handles the positive button of a MyDialogFragment: it reports the fragment's requestCode to the
 * fragment's ISimpleDialogListener, if one is set, then dismisses the fragment.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

import android.view.View;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

class PositiveClickListener implements View.OnClickListener {

    final MyDialogFragment dialog;

    PositiveClickListener(MyDialogFragment myDialogFragment) {
        this.dialog = myDialogFragment;
    }

    @Override
    public void onClick(View v) {
        ISimpleDialogListener listener = dialog.getDialogListener();
        // A missing listener is allowed; the dialog still closes.
        if (listener != null) {
            listener.onPositiveButtonClicked(dialog.requestCode);
        }
        dialog.dismiss();
    }
}
