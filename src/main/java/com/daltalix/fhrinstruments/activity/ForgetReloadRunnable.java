package com.daltalix.fhrinstruments.activity;

/**
 * Posts a call to ForgetActivity_.callSuperStartCountdown for the bound activity.
 */
class ForgetReloadRunnable implements Runnable {
	final ForgetActivity_ activity;

	ForgetReloadRunnable(ForgetActivity_ forgetActivity_) {
		this.activity = forgetActivity_;
	}

	@Override
	public void run() {
		ForgetActivity_.callSuperStartCountdown(activity);
	}
}
