/*
 * Runnable that refreshes the home fragment's views by calling superUpdateView when it runs.
 */
package com.daltalix.fhrinstruments.fragment;

class HomeFragmentUpdateRunnable implements Runnable {
	final HomeFragment_	fragment;

	HomeFragmentUpdateRunnable(HomeFragment_ fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.superUpdateView();
	}
}
