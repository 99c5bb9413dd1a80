/*
 * Holds a raw list of items so that the fragment's superShowRecorders call can be posted and run
 * later with that list.
 */
package com.daltalix.fhrinstruments.fragment;

import java.util.List;

class CloudListItemsRunnable implements Runnable {
	
	final RecorderCloudListFragment_ fragment;
	final List items;

	CloudListItemsRunnable(RecorderCloudListFragment_ fragment, List items) {
		this.fragment = fragment;
		this.items = items;
	}

	@Override
	public void run() {
		fragment.superShowRecorders(items);
	}
	
}
