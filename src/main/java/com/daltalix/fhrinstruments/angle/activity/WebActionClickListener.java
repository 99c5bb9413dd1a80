/*
 * Opens the web activity's help URL when the attached view is clicked.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

import com.daltalix.fhrinstruments.util.UiHelper;

class WebActionClickListener implements View.OnClickListener{
	final CommonWebActivity activity;
	
	WebActionClickListener(CommonWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		UiHelper.openHelp(activity, activity.helpUrl);
	}

}
