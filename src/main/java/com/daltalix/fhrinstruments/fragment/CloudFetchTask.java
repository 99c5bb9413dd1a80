/*
 * Background job that calls the fragment's superUploadPending. The id, delay and tag are passed to
 * the BackgroundExecutor task base for scheduling.
 */
package com.daltalix.fhrinstruments.fragment;

import org.androidannotations.api.BackgroundExecutor;

class CloudFetchTask extends BackgroundExecutor.Task {
	
	final RecorderCloudListFragment_ fragment;

	CloudFetchTask(RecorderCloudListFragment_ fragment, String id, int delay, String tag) {
		super(id, delay, tag);
		this.fragment = fragment;
	}

	@Override
	public void execute() {
		try {
			fragment.superUploadPending();
		} catch (Throwable e) {
			// Errors go to the default uncaught-exception handler rather than being swallowed.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
