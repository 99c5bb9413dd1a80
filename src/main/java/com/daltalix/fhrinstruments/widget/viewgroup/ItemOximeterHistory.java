/*
 * Fills one oximeter history row. Callers create it through ItemOximeterHistory_.create so its
 * views are bound first. setOximeterViews writes the time, formatted pulse, oxygen and PI strings,
 * and passes the test length through formatDuration to get a readable hours, minutes and seconds
 * string.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.OximeterHistoryDetailInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemOximeterHistory extends LinearLayout {

    @ViewById
    TextView timeView;
    @ViewById
    TextView pulseView;
    @ViewById
    TextView lengthView;
    @ViewById
    TextView oxygenView;
    @ViewById
    TextView piView;
    @ViewById
    ImageView iconView;

    public ItemOximeterHistory(Context context) {
        super(context);
    }

    public void setOximeterViews(OximeterHistoryDetailInfo info) {
        iconView.setImageResource(R.drawable.icon_bloodpressure);//换血氧的图标
        timeView.setText(info.test_time);
        pulseView.setText(getContext().getString(R.string.oximeter_pulse, info.avg_pulse));
        oxygenView.setText(getContext().getString(R.string.oximeter_oxygen, info.avg_oxygen + "%"));
        piView.setText(getContext().getString(R.string.oximeter_pi, "" + info.pi));
        // test_length is treated as seconds by formatDuration.
        lengthView.setText(formatDuration(info.test_length));
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, and leaves out leading zero
     * parts. Zero or negative input returns "0秒".
     */
    public String formatDuration(int duration) {
        String time = "0秒";
        if (duration > 0) {
            // For 3725 this gives hour 1, minute 62 - 60 = 2, and second 3725 - 120 - 3600 = 5.
            Integer hour = duration / 3600;
            Integer minute = duration / 60 - hour * 60;
            Integer second = duration - minute * 60 - hour * 60 * 60;
            if (hour > 0) {
                // Once hours are present, all three parts are shown, so 3725 becomes "1时2分5秒". The
                // ",d" flag adds the default locale's grouping separator to values of 1000 or
                // more.
                time = String.format("%1$,d时%2$,d分%3$,d秒", hour, minute, second);
            } else if (minute > 0) {
                // A whole number of minutes drops the seconds, so 120 gives "2分" while 125 gives
                // "2分5秒".
                if (second != 0) {
                    time = String.format("%1$,d分%2$,d秒", minute, second);
                } else {
                    time = String.format("%1$,d分", minute);
                }
            } else {
                // Under a minute, only seconds are shown, for example 45 gives "45秒".
                time = String.format("%1$,d秒", second);
            }
        }
        return time;
    }

}
