package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

/**
 * Retry on the error view: shows loading and asks again for the list that setupViews asked for.
 */
class AreaPickClickListener implements View.OnClickListener {
    final AreaPickActivity activity;

    AreaPickClickListener(AreaPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoading();
        if (activity.flag == 1) {
            activity.service.getProvinceAndCity(activity.flag);
        } else {
            activity.service.getCountry(1);
        }
    }
}
