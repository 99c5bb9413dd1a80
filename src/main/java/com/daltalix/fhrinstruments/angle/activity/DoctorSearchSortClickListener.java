/*
 * Passes a click on the sort view to onSearchClick, together with the clicked view.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class DoctorSearchSortClickListener implements View.OnClickListener{
	final DoctorSearchList_ activity;
	
	DoctorSearchSortClickListener(DoctorSearchList_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSearchClick(v);
	}

}
