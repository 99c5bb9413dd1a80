/*
 * Wraps the fragment's superShowUploading call so it can be posted and run later.
 */
package com.daltalix.fhrinstruments.fragment;

class LocalReloadRunnable implements Runnable {
	
	final RecorderLocalListFragment_ fragment;

	LocalReloadRunnable(RecorderLocalListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		this.fragment.superShowUploading();
	}
	
}
