/*
 * Shows a popup as wide and tall as its parent, with a translucent dark background, holding a date
 * grid built from the given registration entries. initSelectDatePopWindow wires the click
 * listener, loads the grid data and installs a touch interceptor. The interceptor dismisses the
 * popup on any press above the grid's top or below its bottom, so only presses within the grid's
 * vertical band keep it open.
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

import com.daltalix.fhrinstruments.bean.response.DoctorRegistInfo;
import com.daltalix.fhrinstruments.widget.ItemPopSelectDate;
import com.daltalix.fhrinstruments.widget.ItemPopSelectDate_;

import java.util.List;

public class SelectDatePopWindow extends PopupWindow {
    public Activity mActivity;
    private ItemPopSelectDate popView;

    public SelectDatePopWindow(Activity activity) {
        this.mActivity = activity;
    }

    public void initSelectDatePopWindow(List<DoctorRegistInfo> gvSDate, AdapterView.OnItemClickListener onItemClick) {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        popView = ItemPopSelectDate_.build(mActivity);
        popView.setItemClickListener(onItemClick);
        popView.setGvData(gvSDate);
        setContentView(popView);
        setWidth(dm.widthPixels);
        // MATCH_PARENT height makes the dimmed area cover the space above and below the grid,
        // which is where a press closes the popup.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroud();
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press itself is tested; returning false lets it reach the grid whether
                // or not the popup was dismissed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (event.getY() > popView.getGvBottom() || event.getY() < popView.getGvTop()) {
                        dismiss();
                    }
                }
                return false;
            }
        });

    }

    void setBackgroud() {
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color
                .parseColor("#44000000")));
    }
}
