/*
 * A row showing one registration date: setView copies the to_date and week strings from a
 * DoctorRegistInfo into two text views, which must already be bound by the inflated layout.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.DoctorRegistInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemSelectDate extends LinearLayout {
    
    @ViewById
    TextView toDateText;
    @ViewById
    TextView weekText;

    public ItemSelectDate(Context context) {
        super(context);
    }

    public void setView(DoctorRegistInfo registInfo) {
        toDateText.setText(registInfo.to_date);
        weekText.setText(registInfo.week);
    }
}
