package com.daltalix.fhrinstruments.angle.activity;

/**
 * When run, forwards to AdvisoryDetailActivity_.callSuperShowSubmitting with the activity given at
 * construction.
 */
class AdvisoryDetailFirstRunnable implements Runnable {

    final AdvisoryDetailActivity_ activity;


    /**
     * Constructor
     */
    AdvisoryDetailFirstRunnable(AdvisoryDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdvisoryDetailActivity_.callSuperShowSubmitting(activity);
    }
}
