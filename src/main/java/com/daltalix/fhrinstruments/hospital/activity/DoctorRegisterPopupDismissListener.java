/*
 * Clears the major toggle's checked state whenever its popup closes, so the toggle is checked only
 * while the popup is showing.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.widget.PopupWindow;

class DoctorRegisterPopupDismissListener implements PopupWindow.OnDismissListener {
    final DoctorRegisterActivity activity;

    DoctorRegisterPopupDismissListener(DoctorRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.majorText.setChecked(false);
    }
}
