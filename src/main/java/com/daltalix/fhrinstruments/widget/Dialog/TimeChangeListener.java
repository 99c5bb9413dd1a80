/*
 * Copies each hour and minute change from the TimePicker straight into TimeDailog's
 * package-visible fields, which confirm then passes to the callback.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

import android.widget.TimePicker;

class TimeChangeListener implements TimePicker.OnTimeChangedListener {
    final TimeDailog dialog;

    TimeChangeListener(TimeDailog timeDailog) {
        this.dialog = timeDailog;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        dialog.hour = hourOfDay;
        dialog.minute = minute;
    }
}
