/*
 * One row of a fetal movement table, with date, start time, duration and movement count columns.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.FetalListInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_FetalMoveMent_View extends LinearLayout{

    @ViewById
    TextView moveText;

    @ViewById
    TextView dateText;

    @ViewById
    TextView startTimeText;

    @ViewById
    TextView durationText;

    public Item_FetalMoveMent_View(Context context) {
        super(context);
    }

    /**
     * Index 0 is the header row: it shows fixed column labels on a white background and never
     * reads fetalListInfo, so that argument may be null there. Any other index shows the record's
     * values on the all_bg background.
     */
    public void setFetalInfo(FetalListInfo fetalListInfo, int index) {
        if(index == 0){
            dateText.setText("日期");
            startTimeText.setText("开始时间");
            durationText.setText("时长");
            moveText.setText("胎动");
            setBackgroundResource(R.color.white_color);
        }else {
            // Concatenating with an empty string passes text to setText even when a field is an
            // int, which setText would otherwise treat as a resource id. A null reference field
            // appears as the text null.
            dateText.setText(""+fetalListInfo.start_time);
            startTimeText.setText(""+fetalListInfo.begin_time);
            durationText.setText(""+fetalListInfo.fetal_move_time);
            moveText.setText(""+fetalListInfo.fetal_move_value);
            setBackgroundResource(R.color.all_bg);
        }
    }
}
