/*
 * Runnable holding a message string, fixed at construction, that it shows through
 * HospitalAdvisoryActivity_.showToast when run.
 */
package com.daltalix.fhrinstruments.hospital.activity;

class HospitalAdvisoryMessageRunnable implements Runnable {
    final HospitalAdvisoryActivity_ activity;
    final String message;

    HospitalAdvisoryMessageRunnable(final HospitalAdvisoryActivity_ activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.showToast(message);
    }
}
