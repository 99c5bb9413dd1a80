/*
 * Shows a popup as wide as the screen, with a translucent dark background, holding a province
 * selection view. initHospitalPopWindow sets the item-click listener on the view, prepares its
 * right side, fills the left side with the provinces, and installs a touch interceptor. That
 * interceptor dismisses the popup on any press below the value getBottomL returns.
 * getProViceItemPosition reads from popView, so initHospitalPopWindow has to run first.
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

import com.daltalix.fhrinstruments.bean.response.ProvinceInfo;
import com.daltalix.fhrinstruments.widget.Item_Pop_Hospital_Double;
import com.daltalix.fhrinstruments.widget.Item_Pop_Hospital_Double_;

import java.util.ArrayList;

public class ReservationHospitalPopWindow extends PopupWindow {
    private Item_Pop_Hospital_Double popView;
    public Activity mActivity;

    public ReservationHospitalPopWindow(Activity activity) {
        this.mActivity = activity;
    }


    public void initHospitalPopWindow(ArrayList<ProvinceInfo> provinces, AdapterView.OnItemClickListener rightOnClick) {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        popView = Item_Pop_Hospital_Double_.build(mActivity);
        popView.setonItemClick(rightOnClick);
        // The right side is prepared before the left list is set, and that order is kept here.
        popView.initRightViews();
        popView.setLeftViews(provinces);
        setContentView(popView);
        setWidth(dm.widthPixels);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroud();
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A press below the reported bottom closes the popup, and returning false
                    // still lets the press reach the content.
                    if (event.getY() > popView.getBottomL()) {
                        dismiss();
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
        // Black with alpha 0x44 dims the screen under the popup.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color
                .parseColor("#44000000")));
    }
}
