package com.daltalix.fhrinstruments.fragment;

class HomeFragmentRefreshRunnable implements Runnable {
	final HomeFragment_	fragment;

	HomeFragmentRefreshRunnable(HomeFragment_ homefragment_) {
		super();
		fragment = homefragment_;
	}

	@Override
	public void run() {
		fragment.superCloseHeadsetProxy();
	}
}
