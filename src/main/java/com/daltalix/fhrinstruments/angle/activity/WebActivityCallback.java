/*
 * When the callback fires, uploads the web activity's current shareDescription.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.widget.ActionCallback;

class WebActivityCallback implements ActionCallback{
	final CommonWebActivity activity;
	
	WebActivityCallback(CommonWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.uploadData(activity.shareDescription);
	}
	
}
