/*
 * Wraps the fragment's superShowEmptyView call so it can be posted and run later.
 */
package com.daltalix.fhrinstruments.fragment;

class LocalClearRunnable implements Runnable {
	
	final RecorderLocalListFragment_ fragment;

	LocalClearRunnable(RecorderLocalListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		this.fragment.superShowEmptyView();
	}
	
}
