/*
 * Shows DoctorRegistInfo entries in a PopupWindow as wide as the screen, building a fresh
 * ItemPopSelectDate on every show call and attaching the item click listener to it. After sizing
 * the window to the display width and the full parent height, and making it focusable over a
 * dimmed background, show installs DatePopupTouchListener. That listener reads getGvTop and
 * getGvBottom from dateView and dismisses on presses outside that vertical range.
 */
package com.daltalix.fhrinstruments.widget.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.daltalix.fhrinstruments.bean.response.DoctorRegistInfo;
import com.daltalix.fhrinstruments.widget.ItemPopSelectDate;
import com.daltalix.fhrinstruments.widget.ItemPopSelectDate_;

import java.util.List;

public class DatePopup extends PopupWindow {

    public Activity activity;
    ItemPopSelectDate dateView;

    public DatePopup(Activity activity) {
        this.activity = activity;
    }

    public void show(List<DoctorRegistInfo> data, AdapterView.OnItemClickListener listener) {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        dateView = ItemPopSelectDate_.build(activity);
        dateView.setItemClickListener(listener);
        dateView.setGvData(data);
        setContentView(dateView);
        setWidth(metric.widthPixels);
        // Filling the parent's height keeps presses outside the data area inside the window, so
        // the touch interceptor receives them.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        initPopup();
        setTouchInterceptor(new DatePopupTouchListener(this));
    }

    void initPopup() {
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#44000000"));
        setBackgroundDrawable(dw);
    }
}
