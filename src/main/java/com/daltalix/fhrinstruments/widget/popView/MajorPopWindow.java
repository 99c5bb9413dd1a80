/*
 * Shows a popup as wide as the screen, with a translucent dark background, holding a two-list
 * selection view; the left list is filled at init and the right list later through setRightList.
 * initHospitalPopWindow builds the content view and wires both item-click listeners. It must run
 * before any other method here, since they all go through popView, which is null until then. A
 * touch interceptor dismisses the popup on a press below whichever list lies under the finger's x
 * position.
 */
package com.daltalix.fhrinstruments.widget.popView;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.daltalix.fhrinstruments.bean.response.MajorInfoFor160;
import com.daltalix.fhrinstruments.widget.Item_Pop_Major_Double;
import com.daltalix.fhrinstruments.widget.Item_Pop_Major_Double_;

import java.util.List;

public class MajorPopWindow extends PopupWindow {
    public Activity mActivity;
    private Item_Pop_Major_Double popView;

    public MajorPopWindow(Activity activity) {
        this.mActivity = activity;
    }

    public void initHospitalPopWindow(List<MajorInfoFor160> infos,
                                      AdapterView.OnItemClickListener leftOnclick,
                                      AdapterView.OnItemClickListener rightOnClick) {
        // The screen width in pixels becomes the popup width.
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        popView = Item_Pop_Major_Double_.create(mActivity);
        popView.setLeftOnItemClick(leftOnclick);
        popView.setRightOnItemClick(rightOnClick);
        popView.setLeftViews(infos);
        setContentView(popView);
        setWidth(dm.widthPixels);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroud();
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only presses are checked. A press inside the left list's horizontal span
                // dismisses when it is below that list; any other press is compared with the right
                // list's bottom, so the two columns may end at different heights. Returning false
                // lets the touch reach the content either way.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if ((popView.leftList.getLeft() < event.getX() && event.getX() < popView.leftList.getRight())) {
                        if (event.getY() > popView.leftList.getBottom()) {
                            dismiss();
                        }
                    } else {
                        if (event.getY() > popView.rightList.getBottom()) {
                            dismiss();
                        }
                    }

                }
                return false;
            }
        });

    }

    public int getProViceItemPosition() {
        return popView.getProviceItem();
    }

    void setBackgroud() {
        // The background is black with alpha 0x44, which dims what lies under the popup without
        // hiding it.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color
                .parseColor("#44000000")));
    }

    /**
     * Fills the right column from the given list; popView must already exist.
     */
    public void setRightList(List<MajorInfoFor160> rightList) {
        popView.setRightViews(rightList);
    }

    /**
     * Selects the first entry of the left column through the content view.
     */
    public void clickFirst() {
        popView.selectFirstLeft();
    }

    /**
     * Asks the content view to refresh its right column items.
     */
    public void clearRightView() {
        popView.refreshRightItems();
    }
}
