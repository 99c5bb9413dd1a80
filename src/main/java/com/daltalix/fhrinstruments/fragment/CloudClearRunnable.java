/*
 * Wraps a call to the fragment's superStopRefresh so that the call can be handed off and run
 * later.
 */
package com.daltalix.fhrinstruments.fragment;

class CloudClearRunnable implements Runnable {
	
	final RecorderCloudListFragment_ fragment;

	CloudClearRunnable(RecorderCloudListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.superStopRefresh();
	}
	
}
