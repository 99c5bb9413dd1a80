package com.daltalix.fhrinstruments.angle.activity;

/**
 * When run, forwards to AdvisoryDetailActivity_.callSuperShowSendFailed with the activity given at
 * construction.
 */
class AdvisoryDetailSecondRunnable implements Runnable {

    final AdvisoryDetailActivity_ activity;


    /**
     * Constructor
     */
    AdvisoryDetailSecondRunnable(AdvisoryDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdvisoryDetailActivity_.callSuperShowSendFailed(activity);
    }
}
