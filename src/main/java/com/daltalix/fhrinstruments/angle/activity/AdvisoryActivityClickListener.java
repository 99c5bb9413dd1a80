/*
 * Forwards a click to showPicDialog on the AdvisoryActivity instance this listener was built with.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class AdvisoryActivityClickListener implements android.view.View.OnClickListener {

	final AdvisoryActivity activity;

	AdvisoryActivityClickListener(AdvisoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPicDialog();
	}
}
