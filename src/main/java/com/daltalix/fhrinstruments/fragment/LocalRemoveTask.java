/*
 * Background job that calls the fragment's superDeleteRecorder for one captured record. The
 * BackgroundExecutor task base schedules it from its id, delay and tag.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.bean.response.Recorders;

import org.androidannotations.api.BackgroundExecutor;

class LocalRemoveTask extends BackgroundExecutor.Task {
	
	final RecorderLocalListFragment_ fragment;
	final Recorders recorders;

	LocalRemoveTask(RecorderLocalListFragment_ fragment, String id, int delay, String tag, Recorders recorders) {
		super(id, delay, tag);
		this.fragment = fragment;
		this.recorders = recorders;
	}

	@Override
	public void execute() {
		try {
			fragment.superDeleteRecorder(this.recorders);
		} catch (Throwable e) {
			// Throwables reach the default uncaught-exception handler instead of being lost.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
	
}
