/*
 * Shows the web activity's right-hand title text and passes the current shareBean to its share
 * dialog. It must run on the UI thread because it changes views.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class WebRightTextRunnable implements Runnable {
	final CommonWebActivity activity;
	final String text;

	WebRightTextRunnable(CommonWebActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void run() {
		activity.getRightText().setText(text);
		activity.getRightText().setVisibility(View.VISIBLE);
		// The share bean is read when the runnable runs, not when it is built.
		activity.shareDialog.setShareBean(activity.shareBean);
	}
}
