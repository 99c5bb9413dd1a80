/*
 * Runs saveImage as an AndroidAnnotations background task with the given id, delay and tag. Any
 * Throwable goes to the default uncaught exception handler rather than out of execute.
 */
package com.daltalix.fhrinstruments.angle.activity;

import org.androidannotations.api.BackgroundExecutor;

class ShowLargePictureBackgroundTask extends BackgroundExecutor.Task {
	final ShowLargePictureActivity_ activity;

	ShowLargePictureBackgroundTask(ShowLargePictureActivity_ activity, String id, int delay, String tag) {
		super(id, delay, tag);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			activity.saveImage();
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
