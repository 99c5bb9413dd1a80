package com.daltalix.fhrinstruments.angle.activity;

/**
 * When run, forwards to AdvisoryDetailActivity_.callSuperHideLoading with the activity given at
 * construction.
 */
class AdvisoryDetailThirdRunnable implements Runnable {

    final AdvisoryDetailActivity_ activity;


    /**
     * Constructor
     */
    AdvisoryDetailThirdRunnable(AdvisoryDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdvisoryDetailActivity_.callSuperHideLoading(activity);
    }
}
