/*
 * Opens a dropdown of the activity's majorList anchored under anonymousCheck. It creates the
 * HospitalMajorPopup on the first click and reuses it on later clicks.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

import com.daltalix.fhrinstruments.widget.HospitalMajorPopup;

class HospitalAdvisoryDropdownClickListener implements View.OnClickListener {
    final HospitalAdvisoryActivity activity;

    HospitalAdvisoryDropdownClickListener(final HospitalAdvisoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If no list is loaded yet, the click does nothing.
        if (null != activity.majorList) {
            // The checked state marks the dropdown as open, and
            // HospitalAdvisoryDropdownDismissListener clears it when the popup closes.
            activity.anonymousCheck.setChecked(true);
            // The first use builds the popup and wires the item and dismiss listeners once. Later
            // clicks only refresh its data, so the listeners are never registered twice.
            if (null == activity.dataAdapter) {
                activity.dataAdapter = new HospitalMajorPopup(activity);
                activity.dataAdapter.setData(activity.majorList);
                activity.dataAdapter.setOnItemClickListener(new HospitalAdvisoryItemClickListener(activity));
                activity.dataAdapter.setOnDismissListener(new HospitalAdvisoryDropdownDismissListener(activity));
            } else {
                activity.dataAdapter.refreshData(activity.majorList);
            }
            activity.dataAdapter.showAsDropDown(activity.anonymousCheck);
        }
    }
}
