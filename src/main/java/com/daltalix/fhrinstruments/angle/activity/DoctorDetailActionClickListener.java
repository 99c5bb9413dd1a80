/*
 * Forwards a click on the doctor detail's action view to the activity's onAdvisoryClick handler.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class DoctorDetailActionClickListener implements View.OnClickListener{
	final DoctorDetailActivity_ activity;
	
	DoctorDetailActionClickListener(DoctorDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onAdvisoryClick();
	}
	
}
