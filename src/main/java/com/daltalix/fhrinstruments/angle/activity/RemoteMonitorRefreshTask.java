package com.daltalix.fhrinstruments.angle.activity;

class RemoteMonitorRefreshTask implements Runnable {
	final RemoteMonitorAdvisoryActivity_ activity;

	RemoteMonitorRefreshTask(RemoteMonitorAdvisoryActivity_ activity) {
		this.activity = activity;
	}

	/**
	 * Lets the superclass scrollToBottom be posted or scheduled as a Runnable.
	 */
	@Override
	public void run() {
		RemoteMonitorAdvisoryActivity_.callSuperScrollToBottom(activity);
	}
}
