/*
 * Wraps the fragment's superRefreshAdapter call so it can be posted and run later.
 */
package com.daltalix.fhrinstruments.fragment;

class LocalRefreshRunnable implements Runnable {
	
	final RecorderLocalListFragment_ fragment;

	LocalRefreshRunnable(RecorderLocalListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		this.fragment.superRefreshAdapter();
	}
	
}
