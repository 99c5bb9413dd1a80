/*
 * Shows a two-column picker of MajorInfoFor160 items in a PopupWindow as wide as the screen. show
 * builds a new Item_Pop_Major_Double, fills only its left column and attaches a separate click
 * listener to each column. The right column is filled later through updateRightViews, while
 * resetLeft and resetRight forward to the view's selection and refresh methods, so all three
 * depend on show having run first. MajorPopupTouchListener dismisses the window on presses below
 * the column they fall in.
 */
package com.daltalix.fhrinstruments.widget.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.daltalix.fhrinstruments.bean.response.MajorInfoFor160;
import com.daltalix.fhrinstruments.widget.Item_Pop_Major_Double;
import com.daltalix.fhrinstruments.widget.Item_Pop_Major_Double_;

import java.util.List;

public class MajorInfoPopup extends PopupWindow {

    public Activity activity;
    Item_Pop_Major_Double majorView;

    public MajorInfoPopup(Activity activity) {
        this.activity = activity;
    }

    public void show(List<MajorInfoFor160> leftData, AdapterView.OnItemClickListener leftListener, AdapterView.OnItemClickListener rightListener) {

        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        majorView = Item_Pop_Major_Double_.create(activity);
        majorView.setLeftOnItemClick(leftListener);
        majorView.setRightOnItemClick(rightListener);
        majorView.setLeftViews(leftData);
        setContentView(majorView);
        setWidth(metric.widthPixels);
        // The height wraps the content instead of filling the parent as CityPopup and DatePopup
        // do.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        initPopup();
        setTouchInterceptor(new MajorPopupTouchListener(this));
    }

    void initPopup() {
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#44000000"));
        setBackgroundDrawable(dw);
    }

    /**
     * majorView is created in show, so this needs show to have run first.
     */
    public void updateRightViews(List<MajorInfoFor160> rightData) {
        majorView.setRightViews(rightData);
    }

    public void resetLeft() {
        majorView.selectFirstLeft();
    }

    public void resetRight() {
        majorView.refreshRightItems();
    }
}
