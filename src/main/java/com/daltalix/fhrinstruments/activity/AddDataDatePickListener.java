/*
 * Receives a date picked in the activity's date dialog, formats it as unpadded year-month-day
 * text, and hands it to the fragment field that activity.pickerType names.
 */
package com.daltalix.fhrinstruments.activity;

import com.daltalix.fhrinstruments.fragment.HavababyFragment;
import com.daltalix.fhrinstruments.fragment.PregnantFragment;
import com.daltalix.fhrinstruments.widget.Dialog.DateTimeSelectionListener;

/**
 * Writes the picked date into one of the activity's fragments, chosen by pickerType.
 */
class AddDataDatePickListener
		implements DateTimeSelectionListener {
	final AddDataActivity activity;

	AddDataDatePickListener(AddDataActivity addDataActivity) {
		this.activity = addDataActivity;
	}

	@Override
	public void onDateTimeSelected(int year, int month, int day,
			int hour, int minute) {
		StringBuilder builder = new StringBuilder();
		// The month arrives 0-based, so 1 is added for display: month 0 and day 5 give "…-1-5",
		// with no zero padding.
		builder.append(year).append("-").append(month + 1).append("-")
				.append(day);
		// pickerType 0 sets the expected date and 1 the last period, both on fragment 0, which
		// must be a PregnantFragment; any other value sets the birthday on fragment 1.
		// setLastPeriodDate also gets the raw numbers, with the month not shifted.
		if (activity.pickerType == 0) {
			((PregnantFragment) activity.fragments.get(0))
					.setExpectedDate(builder.toString());
		} else if (activity.pickerType == 1) {
			((PregnantFragment) activity.fragments.get(0))
					.setLastPeriodDate(builder.toString(), year, month, day);
		} else {
			((HavababyFragment) activity.fragments.get(1))
					.setBirthday(builder.toString());
		}
	}
}
