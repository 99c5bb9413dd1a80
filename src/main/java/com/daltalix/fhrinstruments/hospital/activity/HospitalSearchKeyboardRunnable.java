/*
 * Runnable that asks the search activity to show the soft keyboard using searchInput's window
 * token, so the request can be deferred.
 */
package com.daltalix.fhrinstruments.hospital.activity;

class HospitalSearchKeyboardRunnable implements Runnable {
    final HospitalChooseSearchActivity activity;

    HospitalSearchKeyboardRunnable(final HospitalChooseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showSoftInput(activity.searchInput.getApplicationWindowToken());
    }
}
