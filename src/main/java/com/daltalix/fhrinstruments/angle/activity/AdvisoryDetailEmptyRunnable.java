/*
 * Holds the AdvisoryDetailRecordRunnable passed in; run has an empty body, so invoking it changes
 * no state.
 */
package com.daltalix.fhrinstruments.angle.activity;

class AdvisoryDetailEmptyRunnable implements Runnable {

    final AdvisoryDetailRecordRunnable recordRunnable;

    /**
     * Constructor
     */
    AdvisoryDetailEmptyRunnable(AdvisoryDetailRecordRunnable name) {
        recordRunnable = name;
    }

    /**
     * Run
     */
    @Override
    public void run() {
    }
}
