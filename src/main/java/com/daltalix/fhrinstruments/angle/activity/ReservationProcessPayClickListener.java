/*
 * Routes a click to onPayClick on the generated ReservationProcessPayActivity_ instance this
 * listener holds.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class ReservationProcessPayClickListener implements android.view.View.OnClickListener {

	final ReservationProcessPayActivity_ activity;

	ReservationProcessPayClickListener(ReservationProcessPayActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onPayClick();
	}
}
