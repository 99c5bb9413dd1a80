/*
 * Passes a code and message, fixed at construction, to the web activity's handleJsAction method
 * when run.
 */
package com.daltalix.fhrinstruments.angle.activity;

class WebLoadRunnable implements Runnable {
	final CommonWebActivity_ activity;
	final int code;
	final String message;

	WebLoadRunnable(CommonWebActivity_ activity, int code, String message) {
		this.activity = activity;
		this.code = code;
		this.message = message;
	}

	@Override
	public void run() {
		activity.handleJsAction(code, message);
	}

}
