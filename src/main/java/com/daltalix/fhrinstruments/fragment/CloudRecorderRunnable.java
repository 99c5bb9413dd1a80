/*
 * Captures one record so that the fragment's superRemoveFromList call for it can be posted and run
 * later.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.bean.response.Recorders;

class CloudRecorderRunnable implements Runnable {
	
	final RecorderCloudListFragment_ fragment;
	final Recorders recorders;

	CloudRecorderRunnable(RecorderCloudListFragment_ fragment, Recorders recorders) {
		this.fragment = fragment;
		this.recorders = recorders;
	}

	@Override
	public void run() {
		fragment.superRemoveFromList(this.recorders);
	}
	
}
