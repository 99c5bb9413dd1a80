/*
 * Fills one history row from a weight record, or reuses the same row for an oximeter record.
 * Callers obtain it via ItemNewWeightHistory_.create so the six views are bound first. Each setter
 * writes one value per text view through a string resource that takes a single format argument.
 * The oximeter path puts pulse, oxygen, PI and test length into the slots that weight rows use for
 * weight, body fat, basal metabolism and pregnancy week.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.OximeterHistoryDetailInfo;
import com.daltalix.fhrinstruments.bean.response.WeightNewInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemNewWeightHistory extends LinearLayout {

    @ViewById
    TextView dateView;
    @ViewById
    TextView weightView;
    @ViewById
    TextView pregWeekView;
    @ViewById
    TextView bodyFatView;
    @ViewById
    TextView basalView;
    @ViewById
    ImageView iconView;

    public ItemNewWeightHistory(Context context) {
        super(context);
    }

    public void setViews(WeightNewInfo item) {
        dateView.setText(item.testDate);
        weightView.setText(getContext().getString(R.string.weight_history_list_weight, item.averageValue));
        // The percent sign is appended to the value before formatting, so a rate of 22.5 reaches
        // the resource as "22.5%".
        bodyFatView.setText(getContext().getString(R.string.weight_history_list_BodyFatRatio, item.bodyFatRate + "%"));
        basalView.setText(getContext().getString(R.string.weight_history_list_BasalMetabolism, item.basalMetabolism));
        // A pregWeek of -1 shows the fixed text "已有宝宝" (already has a baby) instead of a week
        // number. Any other value, 0 included, is formatted as a week.
        pregWeekView.setText(item.pregWeek == -1 ? "已有宝宝" : getContext().getString(R.string.weight_history_list_PreWeek, item.pregWeek));
    }

    public void setOximeterViews(OximeterHistoryDetailInfo item) {
        iconView.setImageResource(R.drawable.icon_bloodpressure);//换血氧的图标
        dateView.setText(item.test_time);
        // avg_pulse goes into the slot that holds weight in weight rows.
        weightView.setText(getContext().getString(R.string.oximeter_pulse, item.avg_pulse));
        bodyFatView.setText(getContext().getString(R.string.oximeter_oxygen, item.avg_oxygen + "%"));
        basalView.setText(getContext().getString(R.string.oximeter_pi, "" + item.pi));
        // Shows the raw test_length number with no unit, unlike ItemOximeterHistory, which formats
        // it as hours, minutes and seconds.
        pregWeekView.setText(item.test_length + "");
    }
}
