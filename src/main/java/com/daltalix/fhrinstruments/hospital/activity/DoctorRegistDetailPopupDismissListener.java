/*
 * Unchecks the date toggle of DoctorRegisterDetailActivity each time the popup this listener is
 * set on closes, whatever closed it.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.widget.PopupWindow;

class DoctorRegistDetailPopupDismissListener implements PopupWindow.OnDismissListener {
    final DoctorRegisterDetailActivity activity;

    DoctorRegistDetailPopupDismissListener(DoctorRegisterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.dateToggle.setChecked(false);
    }
}
