/*
 * Click listener that opens the advisory screen's picture dialog through showPictureDialog for any
 * click.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

class HospitalAdvisorySearchClickListener implements View.OnClickListener {
    final HospitalAdvisoryActivity activity;

    HospitalAdvisorySearchClickListener(final HospitalAdvisoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPictureDialog();
    }
}
