package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.view.View;

/**
 * Register button of a time slot: opens the confirmation with the doctor and the chosen slot.
 */
class DoctorRegistDetailClickListener implements View.OnClickListener {
    final DoctorRegisterDetailActivity activity;

    DoctorRegistDetailClickListener(DoctorRegisterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedSchedule.select_position = (Integer) v.getTag();
        activity.startActivity(new Intent(activity, DoctorRegistConfirmActivity_.class)
                .putExtra("doctor", activity.doctor).putExtra("info", activity.selectedSchedule));
    }
}
