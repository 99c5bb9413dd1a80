/*
 * Writes a picked date, formatted by DateUtil.formatDate with hour and minute ignored, into one of
 * three fields chosen by activity.dateMode.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.widget.Dialog.DateTimeSelectionListener;

class DatePickedListener implements DateTimeSelectionListener {
  final EditDataActivity activity;

  DatePickedListener(EditDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDateTimeSelected(int year, int month, int day, int hour, int minute) {
    String date = DateUtil.formatDate(year, month, day);
    // Mode 1 fills the expected date and clears hasFullDate, which DismissDialogClickListener sets
    // back to true. Mode 2 fills the baby birthday, and any other value fills the last period
    // date.
    if (activity.dateMode == 1) {
      activity.etExpectedDate.setText(date);
      activity.hasFullDate = false;
    } else if (activity.dateMode == 2) {
      activity.etBabyBirthday.setText(date);
    } else {
      activity.tvLastPeriodDate.setText(date);
    }
  }
}
