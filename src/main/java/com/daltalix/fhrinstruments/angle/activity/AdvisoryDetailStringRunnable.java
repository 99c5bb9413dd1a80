package com.daltalix.fhrinstruments.angle.activity;

/**
 * Keeps the text passed at construction and hands it, with the activity, to callSuperNotifyRefreshResult when run.
 */
class AdvisoryDetailStringRunnable implements Runnable {

    final AdvisoryDetailActivity_ activity;

    final String text;


    /**
     * Constructor
     */
    AdvisoryDetailStringRunnable(AdvisoryDetailActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        AdvisoryDetailActivity_.callSuperNotifyRefreshResult(activity, text);
    }
}
