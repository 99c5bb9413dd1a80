package com.daltalix.fhrinstruments.activity;

import java.util.TimerTask;

/**
 * TimerTask that calls playNextStep on each tick; it runs on the Timer's thread, not the UI
 * thread.
 */
class PlayRecorderTimerTask extends TimerTask {
	final PlayRecorderWavActivity activity;
	PlayRecorderTimerTask(final PlayRecorderWavActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.playNextStep();
	}

}
