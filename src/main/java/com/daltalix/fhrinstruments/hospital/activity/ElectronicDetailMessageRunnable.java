/*
 * Runnable holding a message string, fixed at construction, that it shows through
 * EletronicDetailActivity_.showToast when run.
 */
package com.daltalix.fhrinstruments.hospital.activity;

class ElectronicDetailMessageRunnable implements Runnable {
    final EletronicDetailActivity_ activity;
    final String message;

    ElectronicDetailMessageRunnable(final EletronicDetailActivity_ activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.showToast(message);
    }
}
