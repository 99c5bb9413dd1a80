/*
 * Background job that calls the fragment's superUploadOne for a captured list position. The
 * BackgroundExecutor task base schedules it from its id, delay and tag.
 */
package com.daltalix.fhrinstruments.fragment;

import org.androidannotations.api.BackgroundExecutor;

class LocalDeleteTask extends BackgroundExecutor.Task {
	
	final RecorderLocalListFragment_ fragment;
	final int position;

	LocalDeleteTask(RecorderLocalListFragment_ fragment, String id, int delay, String tag, int position) {
		super(id, delay, tag);
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void execute() {
		try {
			fragment.superUploadOne(this.position);
		} catch (Throwable e) {
			// Errors go to the default uncaught-exception handler.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
	
}
