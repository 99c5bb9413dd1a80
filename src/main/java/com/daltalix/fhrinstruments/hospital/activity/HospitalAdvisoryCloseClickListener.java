/*
 * Click listener that calls finish on HospitalAdvisoryActivity for any click, which ends that
 * screen.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

class HospitalAdvisoryCloseClickListener implements View.OnClickListener {
    final HospitalAdvisoryActivity activity;

    HospitalAdvisoryCloseClickListener(final HospitalAdvisoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
