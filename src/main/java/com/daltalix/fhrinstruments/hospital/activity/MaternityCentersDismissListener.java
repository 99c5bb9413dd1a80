/*
 * When a popup closes, unchecks cityToggle if it is still checked, keeping the toggle in step with
 * the closed popup.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.widget.PopupWindow;

class MaternityCentersDismissListener implements PopupWindow.OnDismissListener {
    final MaternityCentersActivityNew activity;

    MaternityCentersDismissListener(final MaternityCentersActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.cityToggle.isChecked()) {
            activity.cityToggle.setChecked(false);
        }
    }
}
