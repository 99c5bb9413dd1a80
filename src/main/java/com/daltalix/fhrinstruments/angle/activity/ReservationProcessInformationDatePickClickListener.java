/*
 * Sends a click to onStartTimeClick on the generated ReservationProcessInformationActivity_
 * instance held by this listener.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class ReservationProcessInformationDatePickClickListener implements android.view.View.OnClickListener {

	final ReservationProcessInformationActivity_ activity;

	ReservationProcessInformationDatePickClickListener(ReservationProcessInformationActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.onStartTimeClick();

	}
}
