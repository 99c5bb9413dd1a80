/*
 * Handles a day picked in the date popup of DoctorRegisterDetailActivity: the clicked position
 * goes to showSchedule as the day index, and then the popup is closed.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Day picked in the date popup: shows its time slots.
 */
class DoctorRegistDetailItemClickListener implements AdapterView.OnItemClickListener {
    final DoctorRegisterDetailActivity activity;

    DoctorRegistDetailItemClickListener(DoctorRegisterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The slots are switched before the popup is dismissed.
        activity.showSchedule(position);
        activity.datePopup.dismiss();
    }
}
