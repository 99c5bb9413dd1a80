/*
 * Forwards each click to onActionClick of the held PrivateDoctorBuyedActivity_, passing the
 * clicked view along.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

/**
 * 已购私人医生页面点击事件
 */
class PrivateDoctorBuyedOnClickListener implements View.OnClickListener {

    final PrivateDoctorBuyedActivity_ activity;

    PrivateDoctorBuyedOnClickListener(PrivateDoctorBuyedActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onActionClick(v);
    }
}
