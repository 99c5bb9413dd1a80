package com.daltalix.fhrinstruments.widget;

import android.widget.DatePicker;

/**
 * The picked date is read from the picker when the dialog is confirmed, so a change needs no
 * further handling.
 */
class DateChangedListener implements DatePicker.OnDateChangedListener {
    final DayChooseDialog dialog;

    DateChangedListener(DayChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    }
}
