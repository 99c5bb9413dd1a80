/*
 * Background job that runs the fragment's superLoadPage. The BackgroundExecutor task base
 * schedules it from its id, delay and tag.
 */
package com.daltalix.fhrinstruments.fragment;

import org.androidannotations.api.BackgroundExecutor;

class CloudSyncTask extends BackgroundExecutor.Task {
	
	final RecorderCloudListFragment_ fragment;

	CloudSyncTask(RecorderCloudListFragment_ fragment, String id, int delay, String tag) {
		super(id, delay, tag);
		this.fragment = fragment;
	}

	@Override
	public void execute() {
		try {
			fragment.superLoadPage();
		} catch (Throwable e) {
			// Any throwable goes to the default uncaught-exception handler.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
	
}
