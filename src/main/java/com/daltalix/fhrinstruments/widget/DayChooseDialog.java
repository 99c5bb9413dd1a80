/*
 * Lets the user pick a day in a date picker anchored at the bottom of the screen, and posts the
 * choice on the app's event bus. The caller supplies the arguments "date" (yyyy-MM-dd), "state"
 * and an optional "title". onCreateView binds the views, onActivityCreated reads the arguments and
 * sets up the picker, and onResume stretches the window across the display. One button only
 * dismisses; the other dismisses and posts a PointLabel with the state and the picked date.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.PointLabel;
import com.daltalix.fhrinstruments.util.DateUtil;

import java.util.Calendar;

public class DayChooseDialog extends DialogFragment
    implements android.view.View.OnClickListener
{

    DatePicker datePicker;
    TextView titleView;
    int dialogMode;
    private String date;
    /**
     * Caller-supplied value, 0 when absent, copied unchanged into the posted PointLabel.
     */
    private int state;

    public DayChooseDialog()
    {
        dialogMode = 0;
        date = null;
        state = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        View view = inflater.inflate(R.layout.dialog_day, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // This must run after onCreateView, because readArguments may call setTitleText, which
        // needs titleView already bound.
        readArguments();
        initDatePicker();
    }

    void bindViews(View view)
    {
        datePicker = (DatePicker)view.findViewById(R.id.datePicker);
        titleView = (TextView)view.findViewById(R.id.titleView_332);
        datePicker.setDescendantFocusability(0x60000);
        view.findViewById(R.id.id_7f0d0331).setOnClickListener(this);
        view.findViewById(R.id.id_7f0d0333).setOnClickListener(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        adjustWindowLayout();
    }

    private void readArguments()
    {
        // The dialog expects arguments to be set; "date" is later parsed with the pattern
        // yyyy-MM-dd.
        date = getArguments().getString("date");
        state = getArguments().getInt("state", 0);
        String s = getArguments().getString("title");
        if (!TextUtils.isEmpty(s))
            setTitleText(s);
    }

    void initDatePicker()
    {
        Calendar.getInstance();
        Calendar dateCalendar = DateUtil.parseDate(date, "yyyy-MM-dd");
        // MONTH is zero-based, as DatePicker expects.
        datePicker.init(dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH), dateCalendar.get(Calendar.DAY_OF_MONTH), new DateChangedListener(this));
        // The latest selectable day is the current moment, so future days cannot be picked.
        datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        // The earliest day is one year back, unless the preset date is older; then the preset date
        // itself becomes the minimum so it stays selectable. Example: a preset 18 months ago sets
        // the minimum to itself, while one 3 months ago leaves it at one year back.
        if (dateCalendar.getTimeInMillis() < yearAgo.getTimeInMillis())
            datePicker.setMinDate(dateCalendar.getTimeInMillis());
        else
            datePicker.setMinDate(yearAgo.getTimeInMillis());
    }

    String getSelectedDate()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(datePicker.getYear()).append("-");
        // DatePicker months are zero-based, so one is added. Months and days below 10 get a
        // leading zero: month index 2 and day 5 give a string ending in -03-05.
        int i = datePicker.getMonth() + 1;
        if (i < 10)
            builder.append(0).append(i).append("-");
        else
            builder.append(i).append("-");
        int j = datePicker.getDayOfMonth();
        if (j < 10)
            builder.append(0).append(j);
        else
            builder.append(j);
        return builder.toString();
    }

    public void adjustWindowLayout()
    {
        Display display = getDialog().getWindow().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = display.getWidth();
        // Together with the full display width, this makes the dialog a bottom sheet.
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

    public void setTitleText(String s)
    {
        titleView.setText(s);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.id_7f0d0331:
            dismiss();
            break;

        case R.id.id_7f0d0333:
            dismiss();
            // The event carries the state argument and the date string read from the picker.
            MyApp_.getInstance().eventBus.post(new PointLabel(state, getSelectedDate()));
            break;

        default:
            break;
        }
    }
}
