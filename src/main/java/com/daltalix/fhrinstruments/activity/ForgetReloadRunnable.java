package com.daltalix.fhrinstruments.activity;

/**
 * Posts a call to ForgetActivity_.access$2500 for the bound activity.
 */
class ForgetReloadRunnable implements Runnable {
	final ForgetActivity_ activity;

	ForgetReloadRunnable(ForgetActivity_ forgetActivity_) {
		this.activity = forgetActivity_;
	}

	@Override
	public void run() {
		ForgetActivity_.access$2500(activity);
	}
}
