/*
 * Fills one row of the antenatal check list from a PregnancyCheckListInfo. The four child views
 * are bound by the AndroidAnnotations subclass PregnancyCheckItemView_, so setData works only on
 * an instance from PregnancyCheckItemView_.build, after its layout is inflated. The week's colour
 * is picked from the item's current flag and number.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.PregnancyCheckListInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Row of the antenatal check schedule: icon, the check's week and items. The current check is
 * highlighted, past ones are grey, finished ones are marked.
 */
@EViewGroup
public class PregnancyCheckItemView extends LinearLayout {
    @ViewById
    ImageView checkIcon;
    @ViewById
    TextView checkWeek;
    @ViewById
    TextView checkItems;
    @ViewById
    TextView checkState;
    int position;

    public PregnancyCheckItemView(Context context) {
        super(context);
    }

    public void setData(PregnancyCheckListInfo info, int position, int iconRes) {
        this.position = position;
        // A zero resource leaves whatever image the icon already shows, such as the layout's
        // default or the icon from an earlier row when the view is reused.
        if (iconRes != 0) {
            checkIcon.setImageResource(iconRes);
        }
        checkWeek.setText(info.week);
        checkItems.setText(info.checkItems);
        checkState.setVisibility(info.finish ? View.VISIBLE : View.GONE);
        checkState.setText("已完成");
        int color;
        // The current check wins even when number is negative. A negative number gets the lighter
        // grey, and zero or positive gets text_gray.
        if (info.current) {
            color = R.color.blue_button;
        } else if (info.number < 0) {
            color = R.color.gray_b3;
        } else {
            color = R.color.text_gray;
        }
        checkWeek.setTextColor(getResources().getColor(color));
    }
}
