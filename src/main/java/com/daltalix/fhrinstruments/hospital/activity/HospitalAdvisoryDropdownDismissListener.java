/*
 * Popup dismiss listener that unchecks the advisory screen's anonymousCheck, undoing the checked
 * state set when the dropdown was opened.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.widget.PopupWindow;

class HospitalAdvisoryDropdownDismissListener implements PopupWindow.OnDismissListener {
    final HospitalAdvisoryActivity activity;

    HospitalAdvisoryDropdownDismissListener(final HospitalAdvisoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.anonymousCheck.setChecked(false);
    }
}
