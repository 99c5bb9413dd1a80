/*
 * Passes a click on the search filter view to onSearchClick, together with the clicked view.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class DoctorSearchFilterClickListener implements View.OnClickListener{
	final DoctorSearchList_ activity;
	
	DoctorSearchFilterClickListener(DoctorSearchList_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSearchClick(v);
	}

}
