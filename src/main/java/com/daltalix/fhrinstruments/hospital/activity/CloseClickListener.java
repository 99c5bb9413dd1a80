/*
 * Closes the search screen by finishing SearchHospitalOrServiceActivity when the bound view is
 * clicked.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final SearchHospitalOrServiceActivity activity;

    CloseClickListener(SearchHospitalOrServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
