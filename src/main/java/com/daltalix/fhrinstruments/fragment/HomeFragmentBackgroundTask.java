/*
 * Background task, queued by id, delay and serial key, that runs the home fragment's bonded-device
 * search. Anything it throws is passed to the default uncaught exception handler rather than
 * escaping execute().
 */
package com.daltalix.fhrinstruments.fragment;

import org.androidannotations.api.BackgroundExecutor;

class HomeFragmentBackgroundTask extends BackgroundExecutor.Task {
	final HomeFragment_	fragment;

	HomeFragmentBackgroundTask(HomeFragment_ fragment, String id, int delay, String serial) {
		super(id, delay, serial);
		this.fragment = fragment;
	}

	@Override
	public void execute() {
		try {
			fragment.superSearchBondedDevice();
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
