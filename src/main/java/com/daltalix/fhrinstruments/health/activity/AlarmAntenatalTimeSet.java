/*
 * Receives the date picked for the antenatal check reminder and accepts it only while the current
 * time is before 10:00 on that date. It then schedules the day-before alarm and shows the date.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.util.Log;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.widget.Dialog.DateTimeSelectionListener;

 class  AlarmAntenatalTimeSet implements DateTimeSelectionListener{
    final AlarmAntenatalActivity activity;
    AlarmAntenatalTimeSet(AlarmAntenatalActivity activity){
        super();
        this.activity=activity;
    }

    @Override
    public void onDateTimeSelected(int year, int month, int day, int hour, int minute) {
        String currentDate = DateUtil.formatDate(year, month, day);
        Log.e("timeStr", "============" + currentDate);
        String selectDateString = DateUtil.formatDate(year, month, day);
        long selectDayBegin = DateUtil.parseDate(selectDateString);
        long currentDayBegin = DateUtil.parseDate(DateUtil.getCurrentDate());
        long tmDayBegin = DateUtil.parseDate(DateUtil.getCurrentDate()) + 24 * 3600 * 1000;
        // 提醒时间须早于所选日期当天10:00
        if (System.currentTimeMillis() < DateUtil.parseDateTime(DateUtil.formatDate(year, month, day) + " 10:00")) {
            // The date string built by DateUtil.formatDate is both what gets scheduled and what is
            // displayed.
            activity.scheduleDayBeforeAlarm(currentDate);
            activity.alarmStatusText.setText(currentDate);
        } else {
            MyApp_.getInstance().showToast("设置的提醒时间不合理");
        }
    }
}
