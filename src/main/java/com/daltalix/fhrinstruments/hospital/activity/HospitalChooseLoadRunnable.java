/*
 * Runnable that calls HospitalChooseActivity_.loadHospitalList when run, so the list load can be
 * scheduled as a task.
 */
package com.daltalix.fhrinstruments.hospital.activity;

class HospitalChooseLoadRunnable implements Runnable {
    final HospitalChooseActivity_ activity;

    HospitalChooseLoadRunnable(final HospitalChooseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadHospitalList();
    }
}
