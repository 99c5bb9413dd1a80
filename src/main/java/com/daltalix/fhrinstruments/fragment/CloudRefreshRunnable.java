/*
 * Wraps the fragment's superStopRefreshQuiet call so it can be posted and run later.
 */
package com.daltalix.fhrinstruments.fragment;

class CloudRefreshRunnable implements Runnable {
	
	final RecorderCloudListFragment_ fragment;

	CloudRefreshRunnable(RecorderCloudListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.superStopRefreshQuiet();
	}
	
}
