/*
 * Click listener for the neutral button. It reports the click, with the group's request code, to
 * the group's dialog listener, and does nothing when that listener is null.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import android.view.View;

class NeutralButtonClickListener implements View.OnClickListener {

    final DialogButtonsViewGroup group;

    NeutralButtonClickListener(DialogButtonsViewGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        if (group.dialogListener != null) {
            group.dialogListener.onNeutralButtonClicked(group.requestCode);
        }
    }
}
