/*
 * Click listener that routes any click to HospitalChooseActivity.onBackPressed, so it runs the
 * same handling as the system back key.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

class HospitalChooseBackClickListener implements View.OnClickListener {
    final HospitalChooseActivity activity;

    HospitalChooseBackClickListener(final HospitalChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
