/*
 * Writes a picked date and time into one of two fields of ReservationProcessInformationActivity,
 * chosen by pickTarget. 1 fills startTimeText, 2 fills endTimeText, and any other value drops the
 * pick. The chosen field gets the main_text color and text built by formatDateTime.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.widget.Dialog.DateTimeSelectionListener;

class ReservationProcessDateTimeListener implements DateTimeSelectionListener {

	final ReservationProcessInformationActivity activity;

	ReservationProcessDateTimeListener(ReservationProcessInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateTimeSelected(int year, int month, int day, int hour, int minute) {
		if (activity.pickTarget == 1) {
			activity.startTimeText.setTextColor(activity.getResources().getColor(R.color.main_text));
			activity.startTimeText.setText(activity.formatDateTime(year, month, day, hour, minute));
		} else if (activity.pickTarget == 2) {
			activity.endTimeText.setTextColor(activity.getResources().getColor(R.color.main_text));
			activity.endTimeText.setText(activity.formatDateTime(year, month, day, hour, minute));
		}
	}
}
