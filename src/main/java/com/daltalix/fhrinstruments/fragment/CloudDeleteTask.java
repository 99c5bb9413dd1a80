/*
 * Background job that runs the fragment's superDeleteRecorder with a captured record and flag. The
 * id, delay and tag go to the BackgroundExecutor task base, which schedules the job.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.bean.response.Recorders;

import org.androidannotations.api.BackgroundExecutor;

class CloudDeleteTask extends BackgroundExecutor.Task {
	
	final RecorderCloudListFragment_ fragment;
	final Recorders recorders;
	final boolean flag;

	CloudDeleteTask(RecorderCloudListFragment_ fragment, String id, int delay, String tag, Recorders recorders, boolean flag) {
		super(id, delay, tag);
		this.fragment = fragment;
		this.recorders = recorders;
		this.flag = flag;
	}

	@Override
	public void execute() {
		try {
			fragment.superDeleteRecorder(this.recorders, this.flag);
		} catch (Throwable e) {
			// Hands any throwable to the default uncaught-exception handler, so a failure here is
			// treated like an uncaught crash instead of vanishing inside the executor.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
	
}
