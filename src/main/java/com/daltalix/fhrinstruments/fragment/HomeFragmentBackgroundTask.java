package com.daltalix.fhrinstruments.fragment;

import org.androidannotations.api.BackgroundExecutor;

class HomeFragmentBackgroundTask extends BackgroundExecutor.Task {
	final HomeFragment_	fragment;

	HomeFragmentBackgroundTask(HomeFragment_ homefragment_, String s, int i, String s1) {
		super(s, i, s1);
		fragment = homefragment_;
	}

	@Override
	public void execute() {
		try {
			fragment.superSearchBondedDevice();
		} catch (Throwable throwable) {
			// The bonded-device search runs in the background, and any Throwable goes to the
			// default uncaught exception handler.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
