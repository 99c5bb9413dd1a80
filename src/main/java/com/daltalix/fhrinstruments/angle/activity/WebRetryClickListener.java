/*
 * Handles the web screen's retry click by calling finishWithResult.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class WebRetryClickListener implements View.OnClickListener{
	final CommonWebActivity_ activity;
	
	WebRetryClickListener(CommonWebActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishWithResult();
	}

}
