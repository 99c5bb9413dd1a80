/*
 * Shows one weight record as a horizontal row of date, week, average weight in kg and a
 * weight-state label.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.WeightInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_weight_history extends LinearLayout {

    @ViewById
    TextView dateText, weekText, averageWeightText, stateText;

    public Item_weight_history(Context context) {
        super(context);
    }

    @AfterViews
    void setupLayout() {
        // 8 dp left and right and 15 dp top and bottom, each converted to pixels.
        setPadding(DensityUtil.dip2px(getContext(), 8), DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 8), DensityUtil.dip2px(getContext(), 15));
        setBackgroundResource(R.color.oxgen_listitem);
        setOrientation(HORIZONTAL);
    }

    public void setWeightMessage(WeightInfo weightInfo) {
        dateText.setText(weightInfo.test_date);
        weekText.setText(weightInfo.test_week + "");
        averageWeightText.setText(weightInfo.average_value + "Kg");
        // States 0, 1 and 2 pick the underweight, normal and overweight labels; any other value
        // leaves the label's existing text, so a reused row keeps its previous state.
        if (weightInfo.state == 0) {
            stateText.setText("偏瘦");
        } else if (weightInfo.state == 1) {
            stateText.setText("正常");
        } else if (weightInfo.state == 2) {
            stateText.setText("偏胖");
        }
    }


}
