/*
 * When a message's what equals the fragment's refreshWhat, it scrolls to the next head and calls
 * startAutoScroll again. Other messages get only the base Handler handling.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
	final HomeFragmentV3New	homeFragment;

	AutoScrollHandler(HomeFragmentV3New homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == homeFragment.refreshWhat) {
			homeFragment.scrollToNextHead();
			homeFragment.startAutoScroll();
		}
	}
}
