/*
 * Implements the dialog dismiss callback for ReservationProcessInformationActivity and holds that
 * activity; onDismiss takes no action.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.DialogInterface;

class ReservationProcessInformationDismissListener implements android.content.DialogInterface.OnDismissListener {

	final ReservationProcessInformationActivity activity;

	ReservationProcessInformationDismissListener(ReservationProcessInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		
	}
}
