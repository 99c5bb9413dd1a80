package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

class HospitalAdvisoryActionClickListener implements View.OnClickListener {
    final HospitalAdvisoryActivity_ activity;

    HospitalAdvisoryActionClickListener(final HospitalAdvisoryActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Forwards the submit button click to the activity, regardless of the source view.
        activity.onAddPictureClick();
    }
}
