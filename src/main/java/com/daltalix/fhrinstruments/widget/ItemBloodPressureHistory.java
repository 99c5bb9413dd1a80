/*
 * A history row for one blood pressure reading: setView writes the test time, the pressure pair,
 * the heart rate and a low, normal or high state into the bound text views. The row background is
 * set in the constructor, before any child view exists.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.BPHistoryInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemBloodPressureHistory extends LinearLayout
{

    @ViewById
    TextView dateView;
    @ViewById
    TextView heartRateView;
    @ViewById
    TextView pressureView;
    @ViewById
    TextView stateView;

    public ItemBloodPressureHistory(Context context)
    {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.all_bg));
    }

    public void setView(BPHistoryInfo bphistoryinfo)
    {
        // For example, a pressure_height of 120 and a pressure_low of 80 end the pressure text
        // with 120/80.
        dateView.setText(bphistoryinfo.test_time);
        // The high value is written first, then "/", then the low value.
        pressureView.setText("\u8840\u538B " + bphistoryinfo.pressure_height + "/" + bphistoryinfo.pressure_low);
        // A heart rate of 0 is shown as a dash placeholder instead of a number.
        if (bphistoryinfo.heart_rate != 0)
        {
            heartRateView.setText("\u5FC3\u7387 " + bphistoryinfo.heart_rate + "\u6B21");
        } else
        {
            heartRateView.setText("\u5FC3\u7387 --");
        }
        setPressureState(bphistoryinfo.pressure_state);
    }

    private void setPressureState(int i)
    {
        // State codes are 0 for low and 2 for high, both in the top_bg color, and 1 for normal in
        // text_color_black_868686; any other code leaves the state text and color as they were.
        if (i == 0)
        {
            stateView.setText(getResources().getString(R.string.bloodpressure_low));
            stateView.setTextColor(getResources().getColor(R.color.top_bg));
        } else
        if (i == 1)
        {
            stateView.setText(getResources().getString(R.string.bloodpressure_normal));
            stateView.setTextColor(getResources().getColor(R.color.text_color_black_868686));
        } else
        if (i == 2)
        {
            stateView.setText(getResources().getString(R.string.bloodpressure_high));
            stateView.setTextColor(getResources().getColor(R.color.top_bg));
        }
    }


}
