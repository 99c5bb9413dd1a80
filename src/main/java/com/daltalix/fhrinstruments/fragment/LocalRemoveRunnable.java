/*
 * Captures one record so that the fragment's superRemoveFromList call for it can be posted and run
 * later.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.bean.response.Recorders;

class LocalRemoveRunnable implements Runnable {
	
	final RecorderLocalListFragment_ fragment;
	final Recorders recorders;

	LocalRemoveRunnable(RecorderLocalListFragment_ fragment, Recorders recorders) {
		this.fragment = fragment;
		this.recorders = recorders;
	}

	@Override
	public void run() {
		this.fragment.superRemoveFromList(this.recorders);
	}
	
}
