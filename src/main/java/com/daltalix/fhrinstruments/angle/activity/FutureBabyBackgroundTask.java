/*
 * Background-executor task, keyed by the id, delay and tag given to the superclass, that runs the
 * activity's synthesis-progress routine off the calling thread.
 */
package com.daltalix.fhrinstruments.angle.activity;

class FutureBabyBackgroundTask extends org.androidannotations.api.BackgroundExecutor.Task {

	final FutureBabyActivity_ activity;
  

    FutureBabyBackgroundTask(FutureBabyActivity_ activity, String id, int delay, String tag) {
        super(id, delay, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
        	FutureBabyActivity_.runSynthesisProgress(this.activity);
        } catch (Throwable exception) {
            // Throwables are handed to the default uncaught-exception handler instead of being
            // swallowed.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),exception);
        }
    }

}
