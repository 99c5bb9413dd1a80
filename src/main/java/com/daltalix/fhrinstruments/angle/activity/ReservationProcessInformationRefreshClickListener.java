/*
 * Routes a click to onEndTimeClick on the generated ReservationProcessInformationActivity_
 * instance held by this listener.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class ReservationProcessInformationRefreshClickListener implements android.view.View.OnClickListener {

	final ReservationProcessInformationActivity_ activity;

	ReservationProcessInformationRefreshClickListener(ReservationProcessInformationActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onEndTimeClick();
	}
}
