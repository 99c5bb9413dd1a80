/*
 * Captures a boolean so that the fragment's superShowEmptyView call can be posted and run later
 * with that value.
 */
package com.daltalix.fhrinstruments.fragment;

class CloudFlagRunnable implements Runnable {
	
	final RecorderCloudListFragment_ fragment;
	final boolean flag;

	CloudFlagRunnable(RecorderCloudListFragment_ fragment, boolean flag) {
		this.fragment = fragment;
		this.flag = flag;
	}

	@Override
	public void run() {
		fragment.superShowEmptyView(this.flag);
	}
	
}
