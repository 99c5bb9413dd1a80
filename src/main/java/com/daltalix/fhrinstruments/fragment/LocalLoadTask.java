/*
 * Background job that runs the fragment's superLoadLocal. The BackgroundExecutor task base
 * schedules it from its id, delay and tag.
 */
package com.daltalix.fhrinstruments.fragment;

import org.androidannotations.api.BackgroundExecutor;

class LocalLoadTask extends BackgroundExecutor.Task {
	
	final RecorderLocalListFragment_ fragment;

	LocalLoadTask(RecorderLocalListFragment_ fragment, String id, int delay, String tag) {
		super(id, delay, tag);
		this.fragment = fragment;
	}

	@Override
	public void execute() {
		try {
			fragment.superLoadLocal();
		} catch (Throwable e) {
			// Errors go to the default uncaught-exception handler.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
	
}
