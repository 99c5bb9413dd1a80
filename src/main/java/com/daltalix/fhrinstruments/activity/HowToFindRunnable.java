package com.daltalix.fhrinstruments.activity;

/**
 * Holds a string so it can be posted and passed to HowToFindFHRActivity_.callSuperLoadImage later.
 */
class HowToFindRunnable implements Runnable {
	final HowToFindFHRActivity_ activity;
	final String text;

	HowToFindRunnable(HowToFindFHRActivity_ howToFindFHRActivity_,
			final String text) {
		activity = howToFindFHRActivity_;
		this.text = text;
	}

	@Override
	public void run() {
		HowToFindFHRActivity_.callSuperLoadImage(activity, text);
	}
}
