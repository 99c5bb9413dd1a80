/*
 * When run, calls superLoadCurrentUrl on the web activity.
 */
package com.daltalix.fhrinstruments.angle.activity;

class WebReloadRunnable implements Runnable {
	final CommonWebActivity_ activity;

	WebReloadRunnable(CommonWebActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.superLoadCurrentUrl();
	}
}
