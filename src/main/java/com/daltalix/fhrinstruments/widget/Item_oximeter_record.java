/*
 * Shows one oximeter record with its test time, a readable test length, average oxygen and average
 * pulse. formatDuration turns a number of seconds into an hours, minutes and seconds label for the
 * length.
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
public class Item_oximeter_record extends LinearLayout {

    @ViewById
    TextView timeText, lengthText, oxygenText, pulseText;

    public Item_oximeter_record(Context context) {
        super(context);
    }

    @AfterViews
    void setupLayout() {
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundResource(R.color.white_color);
    }

    public void setMyText(OximeterRecord item) {
        timeText.setText("测试时间：" + item.test_time);
        // test_length must hold a whole number of seconds; null or non-numeric text makes
        // Integer.parseInt throw NumberFormatException.
        lengthText.setText("时长：" + formatDuration(Integer.parseInt(item.test_length)));
        oxygenText.setText(item.avg_oxygen + "%");
        pulseText.setText(item.avg_pulse + "");
    }

    /**
     * Splits seconds into hours, minutes and seconds and drops leading zero units: 45 gives only
     * seconds, 125 gives 2 minutes 5 seconds, and 3725 gives 1 hour 2 minutes 5 seconds, each
     * number passed through DensityUtil.formatTimeUnit.
     */
    public static String formatDuration(int duration) {
        String s;
        int h = 0, m = 0, ss = 0;

        int other = duration % 3600;
        // Hours are split off when duration is 3600 or more.
        if (duration >= 3600) {
            h = duration / 3600;
            if (other != 0) {
                if (other >= 60) {
                    m = other / 60;
                    other = other % 60;
                    if (other != 0) {
                        ss = other;
                    }
                } else {
                    ss = other;
                }
            }
        } else {
            m = duration / 60;
            other = duration % 60;
            if (other != 0) {
                ss = other;
            }
        }
        // Exactly 3600 still takes the hour form, with 0 minutes and 0 seconds. A negative input
        // stays below 3600, and Java's remainder keeps the sign, so -5 yields -5 seconds.
        if (h == 0 && m == 0) {
            s = DensityUtil.formatTimeUnit(ss) + "秒";
        } else if (h == 0) {
            s = DensityUtil.formatTimeUnit(m) + "分" + DensityUtil.formatTimeUnit(ss) + "秒";
        } else {
            s = DensityUtil.formatTimeUnit(h) + "时" + DensityUtil.formatTimeUnit(m) + "分" + DensityUtil.formatTimeUnit(ss) + "秒";
        }
        return s;
    }
}
