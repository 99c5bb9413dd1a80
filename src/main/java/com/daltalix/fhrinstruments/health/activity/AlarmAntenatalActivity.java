/*
 * Antenatal check reminder screen that shows the saved reminder date, or a placeholder, and opens
 * a date picker when the row or the text is tapped. Reminder state lives in preferences:
 * ALARM_ANTENATAL_BOOLEAN says whether a reminder is set, and ALARM_ANTENATAL_TIME_STR holds the
 * date string that onResume shows. scheduleDayBeforeAlarm records that string and schedules two
 * alarms through AlarmScheduler. The first fires at noon the day before, and the second, set by
 * calling scheduleTodayAlarm, fires at 10:00 on the day.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.alarm.AlarmScheduler;
import com.daltalix.fhrinstruments.alarm.AlarmScheduler2;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.widget.Dialog.DateTimeSelectionListener;
import com.daltalix.fhrinstruments.widget.Dialog.TimeDailog;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class AlarmAntenatalActivity extends TopBaseActivity {
    private String logTag = "AlarmAntenatalActivity";
    @ViewById
    RelativeLayout alarmLayout;
    @ViewById
    TextView alarmStatusText;
    TimeDailog timeDialog;
    DateTimeSelectionListener dateSelectedListener = new AlarmAntenatalTimeSet(this);

    @AfterViews
    void initViews() {
        setBackOn();
        setTopTitle("产检提醒");

        // A launch carrying an alarm_id extra dismisses that alarm through AlarmScheduler2; -1
        // means no id was passed.
        if(getIntent().getIntExtra("alarm_id", -1) != -1) {
            AlarmScheduler2.dismissAlarm(this, getIntent().getIntExtra("alarm_id", -1));
        }
        if(getIntent().getBooleanExtra("clearText", false)) {
            alarmStatusText.setText("还没有设置提醒");
        }
    }

    @Click
    void onAlarmClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_alarm_rl:
            case R.id.alarm_status_text:
                showTimePicker();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the text follows whatever the preferences hold at
        // that moment.
        refreshAlarmText();
    }

    private void showTimePicker() {
        Calendar currentDate = Calendar.getInstance();
        // The dialog is built once with today's year, month and day and reused on later taps.
        if (null == timeDialog) {
            timeDialog = new TimeDailog(this, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH),  dateSelectedListener, true, true);
            timeDialog.setOnDismissListener(new AlarmAntenatalDismiss(this));
        }
        // Skipped when the activity is finishing or the dialog is already up, which avoids a
        // second show call.
        if (!isFinishing() && !timeDialog.isShowing())
            timeDialog.show();
        Calendar nowDate = Calendar.getInstance();
        // Moves nowDate 367 days past the current date; together with the current time it forms
        // the two bounds given to setDateRange below.
        nowDate.add(Calendar.DATE, 367);
        int topOffset = DensityUtil.getOffset(currentDate);
        timeDialog.setOffset(topOffset, 280);
        timeDialog.setDateRange(nowDate.getTime().getTime(), currentDate.getTimeInMillis());
    }


    @Override
    public void onResult(Result<?> result) {

    }

    @Override
    public boolean isNeedEventBus() {
        return false;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    private void scheduleTodayAlarm(String timeStr) {
        String tipMsg = PrefsUtils.getString(getApplicationContext(), "今天要去做产检了哦");
        int alarmID = PrefsUtils.getInt(getApplicationContext(), "ALARM_ANTENATAL_ID_1");
        PrefsUtils.putString(getApplicationContext(), "ALARM_ANTENATAL_TIME_STR", timeStr);
        PrefsUtils.putBoolean(this, "ALARM_ANTENATAL_BOOLEAN", true);
        // The trigger time is the chosen date at 10:00, parsed from the date string with " 10:00"
        // appended.
        PrefsUtils.putLong(this, "ALARM_ANTENATAL_TIME_1", DateUtil.parseDateTime(timeStr + " 10:00"));
        AlarmScheduler.createAlarm(getApplicationContext(), false, alarmID, 10, 0, PrefsUtils.getLong(this, "ALARM_ANTENATAL_TIME_1"), tipMsg);
        Logger.error("当天10点提示时间:" + PrefsUtils.getLong(this, "ALARM_ANTENATAL_TIME_1"));
    }

    final void scheduleDayBeforeAlarm(String timeStr) {
        String tipMsg = PrefsUtils.getString(getApplicationContext(), "明天要去做产检了哦");
        int alarmID = PrefsUtils.getInt(getApplicationContext(), "ALARM_ANTENATAL_ID_2");
        PrefsUtils.putString(getApplicationContext(), "ALARM_ANTENATAL_TIME_STR", timeStr);
        PrefsUtils.putBoolean(this, "ALARM_ANTENATAL_BOOLEAN", true);
        // 86400000 ms is 24 hours, so subtracting it from the chosen date at 12:00 gives 12:00 on
        // the previous day.
        PrefsUtils.putLong(this, "ALARM_ANTENATAL_TIME_2", DateUtil.parseDateTime(timeStr + " 12:00") - 86400000L);
        AlarmScheduler.createAlarm(getApplicationContext(), false, alarmID, 12, 0, PrefsUtils.getLong(this, "ALARM_ANTENATAL_TIME_2"), tipMsg);
        Logger.error("前一天12点提示时间:" + PrefsUtils.getLong(this, "ALARM_ANTENATAL_TIME_2"));
        // Both alarms share the same stored date string and flag, so after this call
        // refreshAlarmText shows that date.
        scheduleTodayAlarm(timeStr);
    }

    private void refreshAlarmText() {
        if(PrefsUtils.getBoolean(this, "ALARM_ANTENATAL_BOOLEAN"))
            alarmStatusText.setText(PrefsUtils.getString(getApplicationContext(), "ALARM_ANTENATAL_TIME_STR"));
        else
            alarmStatusText.setText("还没有设置提醒");
    }
}
