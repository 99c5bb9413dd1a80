/*
 * Holds one string so that onLoading(value) can be posted as a Runnable and run later on the held
 * activity.
 */
package com.daltalix.fhrinstruments.angle.activity;

class ShowLargePictureLoadTask implements Runnable {

	final ShowLargePictureActivity_ activity;
	final String value;

	ShowLargePictureLoadTask(ShowLargePictureActivity_ activity, String value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public void run() {
		activity.onLoading(value);
	}
}
