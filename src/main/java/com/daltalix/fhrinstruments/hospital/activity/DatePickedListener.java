/*
 * Writes the date chosen in a date-time selection dialog into the detail activity's timeText view.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.widget.Dialog.DateTimeSelectionListener;

class DatePickedListener implements DateTimeSelectionListener {
    final EletronicDetailActivity activity;

    DatePickedListener(final EletronicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateTimeSelected(int year, int month, int day, int hour, int minute) {
        // Only year, month and day reach DateUtil.format, so the hour and minute are dropped.
        activity.timeText.setText(DateUtil.format(year, month, day));
    }
}
