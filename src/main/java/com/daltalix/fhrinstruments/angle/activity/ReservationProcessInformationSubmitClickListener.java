/*
 * Routes a click to onSubmitClick on the generated ReservationProcessInformationActivity_ instance
 * held by this listener.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class ReservationProcessInformationSubmitClickListener implements android.view.View.OnClickListener {

	final ReservationProcessInformationActivity_ activity;

	ReservationProcessInformationSubmitClickListener(ReservationProcessInformationActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSubmitClick();
	}
}
