/*
 * Shows one oximeter record as a horizontal row of test time, average oxygen and average pulse.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.OximeterRecord;
import com.daltalix.fhrinstruments.util.DensityUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_oximeter extends LinearLayout {

    @ViewById
    TextView timeText, oxygenText, pulseText;

    public Item_oximeter(Context context) {
        super(context);
    }

    @AfterViews
    void setupLayout() {
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundResource(R.color.oxgen_listitem);
        // 10 dp is converted to pixels and used for the top and bottom padding only.
        int padding = DensityUtil.dip2px(getContext(), 10);
        setPadding(0, padding, 0, padding);
    }

    public void setMyText(OximeterRecord item) {
        timeText.setText(item.test_time);
        // Oxygen gets a percent sign and pulse is shown bare; for example, 97 and 72 become "97%"
        // and "72".
        oxygenText.setText(item.avg_oxygen + "%");
        pulseText.setText(item.avg_pulse + "");
    }

}
