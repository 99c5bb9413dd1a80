package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Grid cell of the remote monitoring application: a title, with a check box in multi-choice mode;
 * in single-choice mode the chosen cell's title is highlighted.
 */
@EViewGroup
public class MonitorProjectView extends LinearLayout {
    @ViewById
    TextView projectTitle;
    @ViewById
    CheckBox projectCheck;
    private final boolean showCheckBox;

    public MonitorProjectView(Context context, boolean showCheckBox) {
        super(context);
        this.showCheckBox = showCheckBox;
    }

    public void initViews(String title, boolean checked) {
        projectTitle.setText(title);
        if (showCheckBox) {
            projectCheck.setVisibility(View.VISIBLE);
            projectCheck.setChecked(checked);
        } else {
            projectCheck.setVisibility(View.GONE);
        }
        projectTitle.setTextColor(getResources().getColor(!showCheckBox && checked ? R.color.blue_button : R.color.gray_b3));
    }
}
