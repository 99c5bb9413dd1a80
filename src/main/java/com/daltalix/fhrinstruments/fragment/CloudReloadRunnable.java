/*
 * Wraps the fragment's superSetPullFromStartMode call so it can be posted and run later.
 */
package com.daltalix.fhrinstruments.fragment;

class CloudReloadRunnable implements Runnable {
	
	final RecorderCloudListFragment_ fragment;

	CloudReloadRunnable(RecorderCloudListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.superSetPullFromStartMode();
	}
	
}
