package com.daltalix.fhrinstruments.activity;

import org.androidannotations.api.BackgroundExecutor;

/**
 * BackgroundExecutor task that runs the activity's loadData off the UI thread. The id, delay and
 * tag are passed unchanged to BackgroundExecutor.Task.
 */
class PlayRecorderBackgroundTask extends BackgroundExecutor.Task {
	final PlayRecorderWavActivity_ activity;
	PlayRecorderBackgroundTask(final PlayRecorderWavActivity_ activity, final String id, final int delayMillis, final String tag) {
		super(id, delayMillis, tag);
		this.activity = activity;
	}
	@Override
	public void execute() {
		try {
			activity.loadData();
		} catch (Throwable e) {
			// Any Throwable from loadData is sent to the default uncaught handler.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}

}
