/*
 * Writes a date picked in the date-time dialog into row 1 of HusbandBaseInformationActivity,
 * formatted by DateUtil.formatDate, then unchecks that row.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.widget.Dialog.DateTimeSelectionListener;

class HusbandBaseDateListener implements DateTimeSelectionListener {
    final HusbandBaseInformationActivity activity;

    HusbandBaseDateListener(HusbandBaseInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateTimeSelected(int year, int month, int day, int hour, int minute) {
        // Hour and minute are ignored, so only the date part reaches the row.
        activity.inputViews[1].setCheckBoxText(DateUtil.formatDate(year, month, day));
        activity.inputViews[1].setCheck(false);
    }
}
