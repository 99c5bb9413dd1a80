package com.daltalix.fhrinstruments.activity;

/**
 * Runnable that calls scrollAndUpdate with the two ints captured at construction, keeping first
 * and second in that order.
 */
class PlayRecorderTwoIntRunnable implements Runnable {
	final PlayRecorderWavActivity_ activity;
	final int first;
	final int second;
	PlayRecorderTwoIntRunnable(final PlayRecorderWavActivity_ activity, final int first, final int second) {
		this.activity = activity;
		this.first = first;
		this.second = second;
	}
	@Override
	public void run() {
		activity.scrollAndUpdate(first, second);
	}

}
