/*
 * Background task that loads the fragment's cached home data through the static
 * callSuperLoadCachedData helper. Any throwable goes to the default uncaught exception handler.
 */
package com.daltalix.fhrinstruments.fragment;

import org.androidannotations.api.BackgroundExecutor;

class LoadHomeDataTask extends BackgroundExecutor.Task {
	final HomeFragmentV3New_	fragment;

	LoadHomeDataTask(HomeFragmentV3New_ fragment, String id, int delay, String serial) {
		super(id, delay, serial);
		this.fragment = fragment;
	}

	@Override
	public void execute() {
		try {
			HomeFragmentV3New_.callSuperLoadCachedData(fragment);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
