/*
 * Passes a click to onActionClick on the generated ReservationProcessConfirmActivity_ instance
 * this listener was built with.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class ReservationProcessConfirmClickListener implements android.view.View.OnClickListener {

	final ReservationProcessConfirmActivity_ activity;

	ReservationProcessConfirmClickListener(ReservationProcessConfirmActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onActionClick();
	}
}
