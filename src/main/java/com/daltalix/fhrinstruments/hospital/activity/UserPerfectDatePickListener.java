package com.daltalix.fhrinstruments.hospital.activity;

import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.widget.Dialog.DateTimeSelectionListener;

/**
 * A picked date fills the date row and marks it as chosen, which submitInfo requires.
 */
class UserPerfectDatePickListener implements DateTimeSelectionListener {
    final UserPerfectInformationActivity activity;

    UserPerfectDatePickListener(UserPerfectInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateTimeSelected(int year, int month, int day, int hour, int minute) {
        activity.dateView.setText(DateUtil.format(year, month, day));
        activity.dateView.setTag(true);
    }
}
