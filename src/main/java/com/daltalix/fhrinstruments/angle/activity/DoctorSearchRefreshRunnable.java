/*
 * When run, calls the search activity's finishRefresh method.
 */
package com.daltalix.fhrinstruments.angle.activity;

class DoctorSearchRefreshRunnable implements Runnable {
	final DoctorSearchList_ activity;

	DoctorSearchRefreshRunnable(DoctorSearchList_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finishRefresh();
	}
}
