package com.daltalix.fhrinstruments.hospital.activity;

import android.widget.PopupWindow;

class DoctorListPopupDismissListener implements PopupWindow.OnDismissListener {
    final DoctorListActivity activity;

    DoctorListPopupDismissListener(DoctorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Undoes the checked state set when the popup opened.
        activity.filterToggle.setChecked(false);
    }
}
