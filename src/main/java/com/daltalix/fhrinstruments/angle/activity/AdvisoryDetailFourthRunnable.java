package com.daltalix.fhrinstruments.angle.activity;

/**
 * When run, forwards to AdvisoryDetailActivity_.callSuperClearCachedProblem with the activity given at
 * construction.
 */
class AdvisoryDetailFourthRunnable implements Runnable {

    final AdvisoryDetailActivity_ activity;


    /**
     * Constructor
     */
    AdvisoryDetailFourthRunnable(AdvisoryDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdvisoryDetailActivity_.callSuperClearCachedProblem(activity);
    }
}
