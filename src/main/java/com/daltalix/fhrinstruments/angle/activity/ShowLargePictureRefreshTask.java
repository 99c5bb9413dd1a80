/*
 * Wraps onRefreshClick as a Runnable so that it can be posted to run later on the held activity.
 */
package com.daltalix.fhrinstruments.angle.activity;

class ShowLargePictureRefreshTask implements Runnable {
	final ShowLargePictureActivity_ activity;

	ShowLargePictureRefreshTask(ShowLargePictureActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.onRefreshClick();
	}
}
