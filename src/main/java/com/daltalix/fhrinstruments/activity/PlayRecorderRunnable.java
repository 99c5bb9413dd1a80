package com.daltalix.fhrinstruments.activity;

/**
 * Runnable that calls onPlaybackEnd on the bound PlayRecorderWavActivity_ when it runs.
 */
class PlayRecorderRunnable implements Runnable {
	final PlayRecorderWavActivity_ activity;
	PlayRecorderRunnable(final PlayRecorderWavActivity_ activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.onPlaybackEnd();
	}

}
