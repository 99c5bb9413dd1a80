/*
 * Works the same as DateChangeListener: it copies the picker's date into TimeDailog via
 * updateDate. TimeDailog.setDate installs it when it re-initialises the picker.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

import android.widget.DatePicker;

class DateInitListener implements DatePicker.OnDateChangedListener {
    final TimeDailog dialog;

    DateInitListener(TimeDailog timeDailog) {
        this.dialog = timeDailog;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        dialog.updateDate(year, monthOfYear, dayOfMonth);
    }
}
