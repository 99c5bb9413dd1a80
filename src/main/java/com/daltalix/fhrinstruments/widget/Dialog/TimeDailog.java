/*
 * Date-and-time picker dialog that returns the chosen values through a DateTimeSelectionListener.
 * Constructors only store the starting year, month, day, hour and minute and the visibility flags.
 * onCreate finds the views, seeds the pickers and attaches DateChangeListener and
 * TimeChangeListener, which keep the dialog's fields in step with the pickers. On confirm, the
 * fields go to the callback, after an optional check that the chosen date lies within a set number
 * of days of a reference date. Methods that touch datePicker or bottomLayout need the views, so
 * they only work after onCreate has run.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.BaseDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class TimeDailog extends BaseDialog implements View.OnClickListener {

    private ImageButton cancelButton;
    private ImageButton confirmButton;
    /**
     * Set only by setCheckDate. When true, confirm enforces the day-distance limit.
     */
    private boolean checkRight = false;
    /**
     * Reference date in yyyy-MM-dd form, parsed by daysBetween on every confirm while the check is
     * on.
     */
    private String maxDiffDate;
    /**
     * Allowed distance in days. Only its absolute value is used, so -7 and 7 act the same.
     */
    private int maxDiffDays;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private LinearLayout bottomLayout;
    private DateTimeSelectionListener callback;
    /**
     * The current selection. The month is zero-based, as DatePicker uses it. Any field a
     * constructor does not set stays 0.
     */
    private int year;
    private int month;
    private int day;
    /**
     * hour and minute are package-visible so that TimeChangeListener can write them directly.
     */
    int hour;
    int minute;
    private boolean lockDate;
    private boolean hideTimePicker;
    /**
     * Set only by the one-argument constructor and the constructors that chain through it. The
     * two-argument constructor leaves it null, but the colour pass for API 14 and below reads it.
     */
    private Context context;
    private boolean hideDatePicker;

    public TimeDailog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public TimeDailog(Context context) {

        this(context, R.style.dialog_fullscreen_alpha_style2);
        this.context = context;
    }

    /**
     * Both visibility flags keep their default false, so both pickers are shown.
     */
    public TimeDailog(Context context, int year, int month, int day, int hour, int minute, DateTimeSelectionListener callback) {
        this(context);
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.callback = callback;
    }

    /**
     * With hideTimePicker true, hour and minute stay 0, so the callback receives 0 and 0 for the
     * time.
     */
    public TimeDailog(Context context, int year, int month, int day, DateTimeSelectionListener callback, boolean hideTimePicker) {
        this(context);
        this.year = year;
        this.month = month;
        this.day = day;
        this.callback = callback;
        this.hideTimePicker = hideTimePicker;
    }

    public TimeDailog(Context context, int year, int month, int day, DateTimeSelectionListener callback, boolean hideTimePicker, boolean lockDate) {
        this(context);
        this.year = year;
        this.month = month;
        this.day = day;
        this.callback = callback;
        this.hideTimePicker = hideTimePicker;
        this.lockDate = lockDate;
    }

    /**
     * Time-focused form: year, month and day are never set here and stay 0. The date picker is
     * still initialised with those zeros in initViews.
     */
    public TimeDailog(Context context, int hour, int minute, DateTimeSelectionListener callback, boolean hideTimePicker, boolean hideDatePicker, boolean lockDate) {
        this(context);
        this.hour = hour;
        this.minute = minute;
        this.callback = callback;
        this.hideTimePicker = hideTimePicker;
        this.hideDatePicker = hideDatePicker;
        this.lockDate = lockDate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews looks up views by id, so super.onCreate has to run first.
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        cancelButton = (ImageButton) findViewById(R.id.dialog_cancel_imgbtn);
        confirmButton = (ImageButton) findViewById(R.id.dialog_confirm_imgbtn);
        bottomLayout = (LinearLayout) findViewById(R.id.dialog_bottom_layout);
        datePicker = (DatePicker) findViewById(R.id.dialog_datepicker);
        datePicker.setBackgroundColor(Color.WHITE);
        timePicker = (TimePicker) findViewById(R.id.dialog_timepicker);
        timePicker.setIs24HourView(true);
        // Blocking descendant focus keeps the pickers' inner text fields from taking focus, so
        // values change only through the spinners.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);

        // Reaches into the pickers' internal view trees by position. Child 0 of the DatePicker,
        // then its child 0, holds the date spinners; child 0 of the TimePicker holds the time
        // spinners. If the platform layout differs, these casts throw ClassCastException.
        LinearLayout datelayout = (LinearLayout) datePicker.getChildAt(0);
        LinearLayout dateSpinnerLayout = (LinearLayout) datelayout.getChildAt(0);
        LinearLayout timeSpinnerLayout = (LinearLayout) timePicker.getChildAt(0);
        // Only one branch runs. hideTimePicker wins over hideDatePicker, and the narrow-screen
        // resizing happens only when both pickers are shown.
        if (hideTimePicker) {
            timePicker.setVisibility(View.GONE);
        } else if (hideDatePicker) {
            datePicker.setVisibility(View.GONE);
        } else if (getContext().getResources().getDisplayMetrics().widthPixels<720){
            int paddingvalue = DensityUtil.dp2px(getContext(), 10f);
            float percent = 1f / 5;
            // The spinner width is one fifth of the screen width left after six paddings. With a
            // padding of 15 px on a 480 px screen: (480 - 90) / 5 = 78 px per spinner.
            float width = (getContext().getResources().getDisplayMetrics().widthPixels - 6 * paddingvalue) * percent;
            int itemWidth = (int)width;
            for (int tag = 0; tag < dateSpinnerLayout.getChildCount(); tag++) {
                View item = dateSpinnerLayout.getChildAt(tag);
                if (item instanceof NumberPicker) {
                    NumberPicker spinner = (NumberPicker) item;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Only the child at index 0 gets a left margin, and only if it is a
                    // NumberPicker. Every date spinner gets one padding as its right margin.
                    int goleft = tag == 0 ? paddingvalue : 0;
                    params.leftMargin = goleft;
                    params.rightMargin = paddingvalue;
                    spinner.setLayoutParams(params);
                }
            }
            // The time spinners sit one level deeper, inside nested LinearLayouts.
            for (int tag = 0; tag < timeSpinnerLayout.getChildCount(); tag++) {
                View view = timeSpinnerLayout.getChildAt(tag);
                if (view instanceof LinearLayout) {
                    LinearLayout layout = (LinearLayout) view;
                    for (int tag2 = 0; tag2 < layout.getChildCount(); tag2++) {
                        View itemView = layout.getChildAt(tag2);
                        if (itemView instanceof NumberPicker) {
                            Logger.debug("this is numberpicker----<>" + tag2);
                            NumberPicker spinner = (NumberPicker) itemView;
                            // Time spinners are one padding narrower and have no margins. With the
                            // numbers above, that is 78 - 15 = 63 px.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth - paddingvalue, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.leftMargin = 0;
                            params.rightMargin = 0;
                            spinner.setLayoutParams(params);
                        }
                    }
                }
            }
        }
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // init sets the starting date and the change listener together. From then on, every change
        // flows to updateDate.
        datePicker.init(year, month, day, new DateChangeListener(this));
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
        // The time listener is attached after seeding, and seeding leaves hour and minute
        // unchanged anyway.
        timePicker.setOnTimeChangedListener(new TimeChangeListener(this));
//低版本系统上修改日期和时间选择器的文字颜色
        int apiLevel = Build.VERSION.SDK_INT;
        // The check tests the API level at run time. Each NumberPicker's EditText and Button
        // children get the grey text colour.
        if (apiLevel <= 14) {
            for (int tag = 0; tag < dateSpinnerLayout.getChildCount(); tag++) {
                View item = dateSpinnerLayout.getChildAt(tag);
                if (item instanceof NumberPicker) {
                    NumberPicker spinner = (NumberPicker) item;
                    for (int tagindex = 0; tagindex < spinner.getChildCount(); tagindex++) {
                        View itemView = spinner.getChildAt(tagindex);
                        if (itemView instanceof EditText) {
                            ((EditText) itemView).setTextColor(context.getResources().getColor(R.color.material_grey_900));
                        } else if (itemView instanceof Button) {
                            ((Button) itemView).setTextColor(context.getResources().getColor(R.color.material_grey_900));
                        }
                    }
                }
            }
            // Unlike the resizing pass, this handles only the first nested layout of the time
            // picker, and it recolours plain TextViews there too.
            LinearLayout layout = (LinearLayout) timeSpinnerLayout.getChildAt(0);
            for (int tag2 = 0; tag2 < layout.getChildCount(); tag2++) {
                View itemView = layout.getChildAt(tag2);
                if (itemView instanceof NumberPicker) {
                    NumberPicker spinner = (NumberPicker) itemView;
                    for (int tagindex = 0; tagindex < spinner.getChildCount(); tagindex++) {
                        View item = spinner.getChildAt(tagindex);
                        if (item instanceof EditText) {
                            ((EditText) item).setTextColor(context.getResources().getColor(R.color.material_grey_900));
                        } else if (item instanceof Button) {
                            ((Button) item).setTextColor(context.getResources().getColor(R.color.material_grey_900));
                        }
                    }
                } else if (itemView instanceof TextView) {
                    ((TextView) itemView).setTextColor(context.getResources().getColor(R.color.material_grey_900));
                }
            }
        }
    }

    /**
     * Moves the dialog window by x and y pixels from where its gravity puts it.
     */
    public void setOffset(int x, int y) {
        // x and y are applied relative to the position set by the window's gravity, and only once
        // setAttributes writes the params back.
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = x;
        params.y = y;
        getWindow().setAttributes(params);
    }

    /**
     * Both values are epoch milliseconds. datePicker exists only after onCreate, so call these
     * after show().
     */
    public void setDateRange(long max, long min) {
        datePicker.setMaxDate(max);
        datePicker.setMinDate(min);
    }

    public void setMinDate(long min) {
        datePicker.setMinDate(min);
    }

    /**
     * Caps the range at the current moment, so today is the latest day that can be picked.
     */
    public void setMaxDateToToday() {
        datePicker.setMaxDate(System.currentTimeMillis());
    }

    /**
     * Also re-initialises the picker, which moves it to this date. It replaces the picker's
     * listener with DateInitListener, which behaves the same as DateChangeListener.
     */
    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        datePicker.init(year, month, day, new DateInitListener(this));
    }

    /**
     * Called by both date listeners. It changes only the fields; the picker is left as it is.
     */
    void updateDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_datetime;
    }

    @Override
    public void onClick(View v) {
        // Handles only the two image buttons; the bottom layout gets its own listener from
        // setBottomClickListener.
        switch (v.getId()) {
            case R.id.dialog_cancel_imgbtn:
                this.dismiss();
                break;
            case R.id.dialog_confirm_imgbtn:
                Logger.error("checkRight==" + checkRight);
                // With a range check set, the chosen date must be no more than |maxDiffDays| days
                // from maxDiffDate in either direction. For example, with 7, a date 8 days before
                // or after is refused.
                if (checkRight) {
                    try {
                        if (Math.abs(daysBetween(maxDiffDate, getDateString())) > Math.abs(maxDiffDays)) {
                            MyApp_.getInstance().showToast("与当前日期相差不可大于" + Math.abs(maxDiffDays) + "天");
                            // The break leaves the switch without calling back or dismissing, so
                            // the dialog stays open for another pick.
                            break;
                        }
                        callback.onDateTimeSelected(year, month, day, hour, minute);
                        this.dismiss();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // Without a range check, confirm passes the fields to the callback straight away,
                // and callback must not be null.
                callback.onDateTimeSelected(year, month, day, hour, minute);
                this.dismiss();
                break;
        }
    }

    public String getDateString() {
        // Adds 1 to the zero-based month and pads nothing. Month 0 and day 5 give yyyy-1-5, which
        // the lenient yyyy-MM-dd parse in daysBetween still accepts.
        return year + "-" + (month + 1) + "-" + day;
    }

    public void setCheckDate(String maxDiffDate, int maxDiffDays) {
        // Turns on the check in onClick. maxDiffDate must parse as yyyy-MM-dd, or every confirm
        // fails silently.
        checkRight = true;
        this.maxDiffDate = maxDiffDate;
        this.maxDiffDays = maxDiffDays;
    }

    public void setBottomClickListener(View.OnClickListener listener) {
        // Makes the hidden bottom layout visible and clickable. It needs the views, so call it
        // after onCreate.
        bottomLayout.setVisibility(View.VISIBLE);
        bottomLayout.setOnClickListener(listener);
    }

    /**
     * Returns the days from smdate to bdate, negative when bdate is earlier. Both strings are
     * parsed as UTC midnight, so every day is exactly 86,400,000 ms and daylight saving cannot
     * shift the count. A ParseException goes to the caller.
     */
    public static int daysBetween(String smdate, String bdate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(smdate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));
        long time2 = cal.getTimeInMillis();
        // Integer division truncates toward zero. It is exact here because both times fall on UTC
        // midnight.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        return Integer.parseInt(String.valueOf(between_days));
    }
}
