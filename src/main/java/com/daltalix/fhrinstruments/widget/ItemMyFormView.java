/*
 * Fills one order row from a FormInfo. Time, price with a ¥ suffix, doctor, order id and address
 * are written as text. An order status of "1" shows the status label over a grey background.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.FormInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 我的报单
 */
@EViewGroup
public class ItemMyFormView extends LinearLayout {
    @ViewById
    TextView addTimeView, statusView, priceView, doctorView, orderIdView, addressView;
    @ViewById
    RelativeLayout statusBackground;

    public ItemMyFormView(Context context) {
        super(context);
    }

    public void setViews(FormInfo info) {
        addTimeView.setText(info.addTime);
        priceView.setText(info.price+"¥");
        doctorView.setText(info.doctorName);
        orderIdView.setText(info.orderId);
        addressView.setText(info.address);
        // info.orderStatus must be non-null or equals throws. For any status other than "1", this
        // method leaves the status views as they were.
        if(info.orderStatus.equals("1")){
            statusView.setVisibility(VISIBLE);
            statusBackground.setBackgroundResource(R.drawable.grey_tab_2);
        }
    }


}
