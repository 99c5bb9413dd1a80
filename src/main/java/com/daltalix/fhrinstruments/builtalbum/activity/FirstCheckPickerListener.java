/*
 * Receives the date chosen in the date-time dialog, formats year, month and day with
 * DateUtil.formatDate, writes that text into input row 0 of FirstCheckBaseInformationActivity and
 * unchecks the row.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.widget.Dialog.DateTimeSelectionListener;

class FirstCheckPickerListener implements DateTimeSelectionListener {
	final FirstCheckBaseInformationActivity activity;
	FirstCheckPickerListener(final FirstCheckBaseInformationActivity firstCheckBaseInformationActivity) {
		activity = firstCheckBaseInformationActivity;
	}

	@Override
	public void onDateTimeSelected(int year, int monthOfYear, int dayOfMonth, int h, int m) {
		// Hour and minute are ignored, so only the date reaches the row.
		String tailGestationDate_s = DateUtil.formatDate(year, monthOfYear, dayOfMonth);

		activity.inputViews[0].setCheckBoxText(tailGestationDate_s);
		activity.inputViews[0].setCheck(false);
	}
}
