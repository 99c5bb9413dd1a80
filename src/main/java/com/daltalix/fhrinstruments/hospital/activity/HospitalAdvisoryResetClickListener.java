/*
 * On click, in this order, hides the loading state, makes loadingView3 visible, then deletes
 * cached images on HospitalAdvisoryActivity.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

class HospitalAdvisoryResetClickListener implements View.OnClickListener {
    final HospitalAdvisoryActivity activity;

    HospitalAdvisoryResetClickListener(final HospitalAdvisoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideLoading();
        activity.loadingView3.setVisibility(View.VISIBLE);
        activity.deleteCachedImages();
    }
}
