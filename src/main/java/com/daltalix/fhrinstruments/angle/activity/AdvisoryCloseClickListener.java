/*
 * Closes the advisory screen when the attached view is clicked.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class AdvisoryCloseClickListener implements View.OnClickListener{
	final AdvisoryActivity activity;
	
	AdvisoryCloseClickListener(AdvisoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
