/*
 * Holds an activity and a doctor detail so that the call to
 * DoctorDetailActivity_.callSuperShowDoctorDetail can be made later by whoever runs it.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.bean.response.DoctorDetail;

class ShowDoctorDetailRunnable implements Runnable {
    final DoctorDetailActivity_ activity;
    final DoctorDetail detail;

    ShowDoctorDetailRunnable(DoctorDetailActivity_ activity, DoctorDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void run() {
        DoctorDetailActivity_.callSuperShowDoctorDetail(activity, detail);
    }
}
