/*
 * Holds one DoctorDetail taken at construction time and passes it to the activity's showDetail
 * method when the runnable runs.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.bean.response.DoctorDetail;

class DoctorDetailRunnable implements Runnable {
    final DoctorDetailActivity_ activity;
    final DoctorDetail detail;

    DoctorDetailRunnable(DoctorDetailActivity_ activity, DoctorDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void run() {
        activity.showDetail(detail);
    }
}
