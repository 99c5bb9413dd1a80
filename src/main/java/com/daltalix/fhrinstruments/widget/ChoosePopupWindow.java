/*
 * Focusable popup whose content is chosen once in the constructor: a PopView list when the mode is
 * 0, or a Mode_Choose_View radio panel for any other value, each sized in dp.
 * setOnCheckedChangeListener and setCheckedId act on the mode panel, so they need a window built
 * with a non-zero mode; with mode 0 that field stays null.
 */
package com.daltalix.fhrinstruments.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.daltalix.fhrinstruments.util.DensityUtil;

public class ChoosePopupWindow extends PopupWindow {
    private Activity activity;
    private Mode_Choose_View modeView;
    private PopView popView;

    public ChoosePopupWindow(Activity activity, int i) {
        this.activity = activity;
        // Any value other than 0 selects the mode panel, e.g. 1 gives a 160x100 dp window and 0
        // gives a 160x240 dp list.
        if (i == 0) {
            initPopView();
        } else {
            initModeView();
        }
    }

    void initModeView() {
        this.modeView = Mode_Choose_View_.build(this.activity);
        setContentView(this.modeView);
        setWidth(DensityUtil.dpToPx(this.activity, 160.0f));
        setHeight(DensityUtil.dpToPx(this.activity, 100.0f));
        setupWindow();
    }

    void initPopView() {
        this.popView = PopView_.build(this.activity);
        setContentView(this.popView);
        setWidth(DensityUtil.dpToPx(this.activity, 160.0f));
        setHeight(DensityUtil.dpToPx(this.activity, 240.0f));
        setupWindow();
    }

    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        this.modeView.setOnCheckChange(onCheckedChangeListener);
    }

    public void setCheckedId(int i) {
        this.modeView.setCheckID(i);
    }

    void setupWindow() {
        setFocusable(true);
        // A non-null background is set because PopupWindow on older Android versions needs one to
        // close on outside touch or the back key.
        setBackgroundDrawable(new ColorDrawable());
    }
}
