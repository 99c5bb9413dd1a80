/*
 * Click listener for the positive button. It passes the group's request code to its dialog
 * listener's onPositiveButtonClicked, and does nothing if that listener is null.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import android.view.View;

class PositiveButtonClickListener implements View.OnClickListener {

    final DialogButtonsViewGroup group;

    PositiveButtonClickListener(DialogButtonsViewGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        if (group.dialogListener != null) {
            group.dialogListener.onPositiveButtonClicked(group.requestCode);
        }
    }

}
