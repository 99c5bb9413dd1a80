package com.daltalix.fhrinstruments.activity;

/**
 * Runnable that calls scrollToIndex with the index captured at construction when it runs.
 */
class PlayRecorderIntRunnable implements Runnable {
	final PlayRecorderWavActivity_ activity;
	final int index;
	PlayRecorderIntRunnable(final PlayRecorderWavActivity_ activity, final int index) {
		this.activity = activity;
		this.index = index;
	}
	@Override
	public void run() {
		activity.scrollToIndex(index);
	}

}
