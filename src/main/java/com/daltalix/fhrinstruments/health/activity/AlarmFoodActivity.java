/*
 * Drives the diet reminder screen. A master switch and an extra-meal switch show or hide six time
 * rows (breakfast, lunch and dinner, plus an extra meal after each), and they turn the matching
 * alarm groups on or off through AlarmScheduler. Tapping a row records which row it was in
 * mealType and opens one shared time dialog, seeded from the stored time. The picked time reaches
 * onTimeSet, which writes it to the row and to PrefsUtils and schedules that row's alarm. On
 * start, refreshTimeTexts restores both switches and all six times from PrefsUtils, so the
 * preferences carry the state between visits.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.alarm.AlarmScheduler;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.widget.Dialog.DateTimeSelectionListener;
import com.daltalix.fhrinstruments.widget.Dialog.TimeDailog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 饮食提醒
 */
@EActivity
public class AlarmFoodActivity extends TopBaseActivity {

    /**
     * Bound to ct_breakfast and used as the extra-meal switch; its visibility follows the master
     * switch through showFoodRows and hideFoodRows.
     */
    @ViewById(R.id.ct_breakfast)
    CheckedTextView addFoodCheck;
    /**
     * Master diet reminder switch; toggling it also sets addFoodCheck to the same checked state.
     */
    @ViewById(R.id.ct_food)
    CheckedTextView foodCheck;

    /**
     * The six row layouts are click targets that open the time dialog; each is paired with a
     * TextView that shows the time stored for that row.
     */
    @ViewById(R.id.rl_breakfast)
    RelativeLayout breakfastLayout;
    @ViewById(R.id.rl_breakfast_add)
    RelativeLayout addBreakfastLayout;
    @ViewById(R.id.rl_lunch)
    RelativeLayout lunchLayout;
    @ViewById(R.id.rl_lunch_add)
    RelativeLayout addLunchLayout;
    @ViewById(R.id.rl_dinner)
    RelativeLayout dinnerLayout;
    @ViewById(R.id.rl_dinner_add)
    RelativeLayout addDinnerLayout;
    @ViewById(R.id.tv_breakfast)
    TextView breakfastText;
    @ViewById(R.id.tv_breakfast_add)
    TextView addBreakfastText;
    @ViewById(R.id.tv_lunch)
    TextView lunchText;
    @ViewById(R.id.tv_lunch_add)
    TextView addLunchText;
    @ViewById(R.id.tv_dinner)
    TextView dinnerText;
    @ViewById(R.id.tv_dinner_add)
    TextView addDinnerText;

    // 当前选择时间的餐次：1-6
    private int mealType;

    /**
     * Created on first use in showTimePicker and then kept; later taps reuse the same dialog, so
     * only the first call's hour and minute seed it.
     */
    TimeDailog timeDialog;


    /**
     * Base-class hooks: results are ignored, and neither the event bus nor input handling is
     * requested.
     */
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

    /**
     * Runs once the view fields are bound, which refreshTimeTexts depends on, since every field it
     * touches is null before then.
     */
    @AfterViews
    void initViews() {
        setBackOn();
        setTopTitle("饮食提醒");
        refreshTimeTexts();
    }

    /**
     * Single click entry for the switches and rows. Each row case sets mealType before opening the
     * dialog, because onTimeSet reads it later to pick the row, preference key and alarm id; a tap
     * on rl_lunch, for example, sets 3 and seeds the dialog from ALARM_LUNCH_TIME.
     */
    @Click
    void onFoodItemClick(View v) {
        switch (v.getId()) {

            case R.id.ct_food: // 饮食提醒
                toggleFoodAlarm();
                break;
            case R.id.ct_breakfast: // 加餐提醒
                toggleAddFoodAlarm();
                break;
            case R.id.rl_breakfast: // 早餐
                mealType = 1;
                showTimePicker(PrefsUtils.getString(getApplicationContext(), "ALARM_BREAKFAST_TIME"));
                break;
            case R.id.rl_breakfast_add:// 早餐加餐
                mealType = 2;
                showTimePicker(PrefsUtils.getString(getApplicationContext(), "ALARM_ADD_BREAKFAST_TIME"));
                break;
            case R.id.rl_lunch: // 午餐
                mealType = 3;
                showTimePicker(PrefsUtils.getString(getApplicationContext(), "ALARM_LUNCH_TIME"));
                break;
            case R.id.rl_lunch_add: // 午餐加餐
                mealType = 4;
                showTimePicker(PrefsUtils.getString(getApplicationContext(), "ALARM_ADD_LUNCH_TIME"));
                break;
            case R.id.rl_dinner: // 晚餐
                mealType = 5;
                showTimePicker(PrefsUtils.getString(getApplicationContext(), "ALARM_DINNER_TIME"));
                break;
            case R.id.rl_dinner_add: // 晚餐加餐
                mealType = 6;
                showTimePicker(PrefsUtils.getString(getApplicationContext(), "ALARM_ADD_DINNER_TIME"));
                break;

            default:
                break;
        }

    }


    // 饮食提醒
    private void toggleFoodAlarm() {
        // Switching the master off hides all six rows and disables both alarm groups; switching it
        // on shows and enables both, so here the extra-meal switch ends in the same state as the
        // master.
        if (foodCheck.isChecked()) {
            hideFoodRows();
            hideAddFoodRows();
            foodCheck.setChecked(false);
            addFoodCheck.setChecked(false);
        } else {
            showFoodRows();
            showAddFoodRows();
            foodCheck.setChecked(true);
            addFoodCheck.setChecked(true);
        }
    }

    /**
     * Also hides the extra-meal switch itself, so it cannot be tapped while the master is off.
     */
    private void hideFoodRows() {
        addFoodCheck.setVisibility(View.GONE);
        breakfastLayout.setVisibility(View.GONE);
        lunchLayout.setVisibility(View.GONE);
        dinnerLayout.setVisibility(View.GONE);
        AlarmScheduler.setFoodAlarmsEnabled(this, false);
    }

    private void showFoodRows() {
        addFoodCheck.setVisibility(View.VISIBLE);
        breakfastLayout.setVisibility(View.VISIBLE);
        lunchLayout.setVisibility(View.VISIBLE);
        dinnerLayout.setVisibility(View.VISIBLE);
        AlarmScheduler.setFoodAlarmsEnabled(this, true);
    }

    // 加餐提醒
    private void toggleAddFoodAlarm() {
        // Changes only the three extra-meal rows and their alarm group; the main rows and the
        // master switch stay as they are.
        if (addFoodCheck.isChecked()) {
            hideAddFoodRows();
            addFoodCheck.setChecked(false);
        } else {
            showAddFoodRows();
            addFoodCheck.setChecked(true);
        }
    }

    private void hideAddFoodRows() {
        addBreakfastLayout.setVisibility(View.GONE);
        addLunchLayout.setVisibility(View.GONE);
        addDinnerLayout.setVisibility(View.GONE);
        AlarmScheduler.setAddFoodAlarmsEnabled(getApplicationContext(), false);
    }

    private void showAddFoodRows() {
        addBreakfastLayout.setVisibility(View.VISIBLE);
        addLunchLayout.setVisibility(View.VISIBLE);
        addDinnerLayout.setVisibility(View.VISIBLE);
        AlarmScheduler.setAddFoodAlarmsEnabled(getApplicationContext(), true);
    }


    // 时间选择
    private void showTimePicker(String time) {
        // Expects hour and minute joined by a colon: "07:30" splits into ["07", "30"] and parses
        // to 7 and 30. Text without a colon throws at times[1], and non-numeric parts throw in
        // parseInt.
        String[] times = time.split(":");
        if (timeDialog == null) {
            timeDialog = new TimeDailog(this, Integer.parseInt(times[0]), Integer.parseInt(times[1]), timeSetListener, false, true, true);
            timeDialog.setOnDismissListener(new AlarmFoodDismiss(this));
        }

        // A tap while the dialog is already open, or while the activity is finishing, shows
        // nothing.
        if (!isFinishing() && !timeDialog.isShowing()) {
            timeDialog.show();
        }
    }


    /**
     * Passed to the dialog when it is first built; as a field initializer it already exists by the
     * time showTimePicker runs.
     */
    DateTimeSelectionListener timeSetListener = new AlarmFoodDateSet(this);

    /**
     * Applies a picked time to the row chosen by mealType. It shows the formatted text, saves it
     * under the row's time key (the same key showTimePicker later splits), reads the row's message
     * and alarm id from PrefsUtils, then calls createAlarm. For example, mealType 5 updates
     * dinnerText and ALARM_DINNER_TIME and uses ALARM_DINNER_ID. If mealType is outside 1 to 6, no
     * row changes, message stays null, id stays -1, and createAlarm still runs with those values.
     */
    final void onTimeSet(int hourOfDay, int minute) {
        String str = DateUtil.formatTime(hourOfDay, minute);
        String message = null;
        int id = -1;
        switch (mealType) {
            case 1: // 早餐
                breakfastText.setText(str);
                PrefsUtils.putString(getApplicationContext(), "ALARM_BREAKFAST_TIME", str);
                message = PrefsUtils.getString(getApplicationContext(), "你的早餐时间到啦");
                id = PrefsUtils.getInt(getApplicationContext(), "ALARM_BREAKFAST_ID");
                break;

            case 2: // 早餐加餐
                addBreakfastText.setText(str);
                PrefsUtils.putString(getApplicationContext(), "ALARM_ADD_BREAKFAST_TIME", str);
                message = PrefsUtils.getString(getApplicationContext(), "早上加餐时间到啦");
                id = PrefsUtils.getInt(getApplicationContext(), "ALARM_ADD_BREAKFAST_ID");
                break;

            case 3: // 午餐
                lunchText.setText(str);
                PrefsUtils.putString(getApplicationContext(), "ALARM_LUNCH_TIME", str);
                message = PrefsUtils.getString(getApplicationContext(), "你的午餐时间到啦");
                id = PrefsUtils.getInt(getApplicationContext(), "ALARM_LUNCH_ID");
                break;

            case 4: // 午餐加餐
                addLunchText.setText(str);
                PrefsUtils.putString(getApplicationContext(), "ALARM_ADD_LUNCH_TIME", str);
                message = PrefsUtils.getString(getApplicationContext(), "中午加餐时间到啦");
                id = PrefsUtils.getInt(getApplicationContext(), "ALARM_ADD_LUNCH_ID");
                break;

            case 5: // 晚餐
                dinnerText.setText(str);
                PrefsUtils.putString(getApplicationContext(), "ALARM_DINNER_TIME", str);
                message = PrefsUtils.getString(getApplicationContext(), "你的晚餐时间到啦");
                id = PrefsUtils.getInt(getApplicationContext(), "ALARM_DINNER_ID");
                break;

            case 6: // 晚餐加餐
                addDinnerText.setText(str);
                PrefsUtils.putString(getApplicationContext(), "ALARM_ADD_DINNER_TIME", str);
                message = PrefsUtils.getString(getApplicationContext(), "晚上加餐时间到啦");
                id = PrefsUtils.getInt(getApplicationContext(), "ALARM_ADD_DINNER_ID");
                break;
            default:
                break;
        }
        Logger.error("闹钟id=" + id);

        AlarmScheduler.createAlarm(getApplicationContext(), true, id, hourOfDay, minute, message);

    }

    /**
     * restoreFoodSwitch sets the main rows and the extra-meal switch's visibility;
     * restoreAddFoodSwitch then sets the three extra-meal rows from its own saved flag.
     */
    private void refreshTimeTexts() {
        restoreFoodSwitch();
        restoreAddFoodSwitch();
        breakfastText.setText(PrefsUtils.getString(getApplicationContext(), "ALARM_BREAKFAST_TIME"));
        addBreakfastText.setText(PrefsUtils.getString(getApplicationContext(), "ALARM_ADD_BREAKFAST_TIME"));
        lunchText.setText(PrefsUtils.getString(getApplicationContext(), "ALARM_LUNCH_TIME"));
        addLunchText.setText(PrefsUtils.getString(getApplicationContext(), "ALARM_ADD_LUNCH_TIME"));
        dinnerText.setText(PrefsUtils.getString(getApplicationContext(), "ALARM_DINNER_TIME"));
        addDinnerText.setText(PrefsUtils.getString(getApplicationContext(), "ALARM_ADD_DINNER_TIME"));

    }

    // 饮食提醒的开关
    private void restoreFoodSwitch() {
        // Replays the saved flag through showFoodRows or hideFoodRows, so AlarmScheduler is told
        // the group's state again on every visit.
        if (PrefsUtils.getBoolean(getApplicationContext(), "ALARM_FOOD_BOOLEAN")) {
            showFoodRows();
            foodCheck.setChecked(true);
        } else {
            hideFoodRows();
            foodCheck.setChecked(false);
        }
    }

    // 加餐饮食提醒的开关
    private void restoreAddFoodSwitch() {
        // Same as restoreFoodSwitch, for the extra-meal rows and their alarm group.
        if (PrefsUtils.getBoolean(getApplicationContext(), "ALARM_ADD_FOOD_BOOLEAN")) {
            showAddFoodRows();
            addFoodCheck.setChecked(true);
        } else {
            hideAddFoodRows();
            addFoodCheck.setChecked(false);
        }
    }
}
