/*
 * Shows a list of CityInfo items in a PopupWindow as wide as the screen, whose content is a
 * ServiceTypePopView built anew on every show call. show attaches the item click listener and the
 * data, sizes and styles the window, and then installs CityPopupTouchListener, which dismisses the
 * popup when a press lands above or below the list. updateData reuses the view created by the last
 * show, so it only works after show.
 */
package com.daltalix.fhrinstruments.widget.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.daltalix.fhrinstruments.bean.response.CityInfo;
import com.daltalix.fhrinstruments.widget.ServiceTypePopView;
import com.daltalix.fhrinstruments.widget.ServiceTypePopView_;

import java.util.ArrayList;
import java.util.List;

public class CityPopup extends PopupWindow {

    Activity activity;
    ServiceTypePopView cityView;

    public CityPopup(Activity activity) {
        this.activity = activity;
    }

    public void show(List<CityInfo> data, AdapterView.OnItemClickListener onItemClick) {
        // A null list is replaced with an empty one before it is passed to the view.
        if (null == data) {
            data = new ArrayList<>();
        }
        cityView = ServiceTypePopView_.build(activity);
        cityView.setOnitemClickListener(onItemClick);
        cityView.setData(data);
        setContentView(cityView);
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        setWidth(metric.widthPixels);
        // Filling the parent's height keeps presses above and below the list inside the window,
        // where the touch interceptor can see them.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        initPopup();
        setTouchInterceptor(new CityPopupTouchListener(this));
    }


    void initPopup() {
        // Being focusable lets the window take key events and be dismissed by outside touches, and
        // the semi-transparent black background dims what lies behind it.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#44000000"));
        setBackgroundDrawable(dw);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    public void updateData(List<CityInfo> data) {
        cityView.setData(data);
    }

}
