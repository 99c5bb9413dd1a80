package com.daltalix.fhrinstruments.fragment;

class HomeFragmentUpdateRunnable implements Runnable {
	final HomeFragment_	fragment;

	HomeFragmentUpdateRunnable(HomeFragment_ homefragment_) {
		super();
		fragment = homefragment_;
	}

	@Override
	public void run() {
		fragment.superUpdateView();
	}
}
