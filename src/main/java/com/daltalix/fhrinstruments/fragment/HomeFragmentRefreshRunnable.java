/*
 * Runnable that closes the home fragment's headset proxy by calling superCloseHeadsetProxy when it
 * runs.
 */
package com.daltalix.fhrinstruments.fragment;

class HomeFragmentRefreshRunnable implements Runnable {
	final HomeFragment_	fragment;

	HomeFragmentRefreshRunnable(HomeFragment_ fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.superCloseHeadsetProxy();
	}
}
