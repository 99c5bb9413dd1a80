/*
 * Forwards a click on the attached view to the doctor detail activity's onCommentsClick handler.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class DoctorDetailClickListener implements View.OnClickListener{
	final DoctorDetailActivity_ activity;
	
	DoctorDetailClickListener(DoctorDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onCommentsClick();
	}
	
}
