/*
 * When run, it calls DoctorSearchList_.callSuperRefreshUi on the list it was given, so the refresh
 * can be posted.
 */
package com.daltalix.fhrinstruments.angle.activity;

class RefreshUiRunnable implements Runnable {
    final DoctorSearchList_ list;

    RefreshUiRunnable(DoctorSearchList_ list) {
        this.list = list;
    }

    @Override
    public void run() {
        DoctorSearchList_.callSuperRefreshUi(list);
    }
}
