/*
 * Copies each date change from a DatePicker into the TimeDailog through updateDate, so that
 * confirm reports the date the user picked.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

import android.widget.DatePicker;

class DateChangeListener implements DatePicker.OnDateChangedListener {
    final TimeDailog dialog;

    DateChangeListener(TimeDailog timeDailog) {
        this.dialog = timeDailog;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        dialog.updateDate(year, monthOfYear, dayOfMonth);
    }
}
