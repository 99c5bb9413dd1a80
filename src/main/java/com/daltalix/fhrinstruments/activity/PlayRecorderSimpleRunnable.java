package com.daltalix.fhrinstruments.activity;

/**
 * Runnable that calls resetPlayback on the bound PlayRecorderWavActivity_ when it runs.
 */
class PlayRecorderSimpleRunnable implements Runnable {
	final PlayRecorderWavActivity_ activity;
	PlayRecorderSimpleRunnable(final PlayRecorderWavActivity_ activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.resetPlayback();
	}

}
