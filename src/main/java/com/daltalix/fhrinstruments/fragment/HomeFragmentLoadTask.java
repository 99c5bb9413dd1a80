/*
 * Background task that loads the home fragment's cached data. Any throwable is reported through
 * the default uncaught exception handler rather than escaping execute().
 */
package com.daltalix.fhrinstruments.fragment;

import org.androidannotations.api.BackgroundExecutor;

class HomeFragmentLoadTask extends BackgroundExecutor.Task {
	final HomeFragmentV3New_	fragment;

	HomeFragmentLoadTask(HomeFragmentV3New_ homefragmentv3_, String s, int i, String s1) {
		super(s, i, s1);
		fragment = homefragmentv3_;
	}

	@Override
	public void execute() {
		try {
			fragment.loadCachedData();
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
