/*
 * Passes a click on the doctor search view to onSearchClick, together with the view that was
 * tapped.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class DoctorSearchClickListener implements View.OnClickListener{
	final DoctorSearchList_ activity;
	
	DoctorSearchClickListener(DoctorSearchList_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSearchClick(v);
	}
	
}
