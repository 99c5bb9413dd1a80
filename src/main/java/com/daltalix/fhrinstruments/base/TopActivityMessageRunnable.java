/*
 * Runnable posted to the activity's main-looper handler, so that loading changes requested from
 * upload threads run on the main thread. Action 0 shows the loading text, 1 cancels it, and any
 * other value does nothing.
 */
package com.daltalix.fhrinstruments.base;

class TopActivityMessageRunnable implements Runnable {

	final UpLoadPictureWithTopActivity activity;
	int action;

	public TopActivityMessageRunnable(UpLoadPictureWithTopActivity activity,
			int action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public void run() {
		switch (action) {
		case 0:
			activity.showLoading("获取图片中");
			break;
		case 1:
			activity.cancelLoading();
			break;

		default:
			break;
		}
	}

}
