/*
 * Click listener that calls HospitalAdvisoryActivity.submitQuestion on every click, whatever view
 * was tapped.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

class HospitalAdvisoryRefreshClickListener implements View.OnClickListener {
    final HospitalAdvisoryActivity activity;

    HospitalAdvisoryRefreshClickListener(final HospitalAdvisoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitQuestion();
    }
}
