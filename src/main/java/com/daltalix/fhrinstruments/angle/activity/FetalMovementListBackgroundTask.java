/*
 * Background-executor task, scheduled by the id, delay and tag given to the superclass, that
 * uploads the given text through the activity's static uploadFile helper.
 */
package com.daltalix.fhrinstruments.angle.activity;

class FetalMovementListBackgroundTask extends org.androidannotations.api.BackgroundExecutor.Task {

	final FetalMovementListActivity_ activity;
    final String text;

    FetalMovementListBackgroundTask(FetalMovementListActivity_ activity, String id, int delay, String tag, String text) {
        super(id, delay, tag);
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void execute() {
        try {
        	FetalMovementListActivity_.uploadFile(this.activity, this.text);
        } catch (Throwable exception) {
            // Any Throwable, including Errors, is passed to the default uncaught-exception handler
            // rather than being dropped on the executor thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),exception);
        }
    }

}
