package com.daltalix.fhrinstruments.angle.activity;

import org.androidannotations.api.BackgroundExecutor;

class AdvisoryDetailBackgroundTask extends BackgroundExecutor.Task {

    final AdvisoryDetailActivity_ activity;


    /**
     * Constructor
     */
    AdvisoryDetailBackgroundTask(AdvisoryDetailActivity_ activity, String str, int num, String text) {
        // The three arguments pass unchanged to BackgroundExecutor.Task.
        super(str, num, text);
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Any Throwable from callSuperUploadVoice goes to the default uncaught handler with the current
        // thread, instead of propagating out of execute.
        try {
            AdvisoryDetailActivity_.callSuperUploadVoice(activity);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
