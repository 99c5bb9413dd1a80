/*
 * When run, calls superShowShareDialog on the web activity.
 */
package com.daltalix.fhrinstruments.angle.activity;

class WebRefreshRunnable implements Runnable {
	final CommonWebActivity_ activity;

	WebRefreshRunnable(CommonWebActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.superShowShareDialog();
	}
}
