/*
 * Shows one private-doctor service order. setView writes the doctor photo, order id, name,
 * description, hospital, cost and validity date into bound views, then shows either a status icon
 * or a status text depending on the order state.
 */
package com.daltalix.fhrinstruments.myinfo.premium.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.util.UiHelper;
import com.daltalix.fhrinstruments.myinfo.premium.bean.PrivateDoctorBean;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class PrivateDoctorItem extends RelativeLayout {

    @ViewById
    ImageView doctorImage,
            statusIcon;
    @ViewById
    TextView orderIdText,
            doctorNameText,
            descText,
            hospitalNameText,
            costText,
            validUntilText,
            statusText;


    public PrivateDoctorItem(Context context) {
        super(context);
    }

    public void setView(PrivateDoctorBean bean) {
        UiHelper.displayImage(bean.doctorImg, doctorImage, R.drawable.default_icon);
        // Order id 7 reads "订单号:7", with no space after the label.
        orderIdText.setText("订单号:" + bean.orderId);
        doctorNameText.setText(bean.doctorName);
        descText.setText(bean.desc);
        hospitalNameText.setText(bean.hospitalName);
        costText.setText(bean.cost);
        validUntilText.setText("有效期至:" + bean.endTime);
        // State "2" shows only the icon, and any other state shows only the text with statusName.
        // bean.state must not be null, since equals is called on it.
        if (bean.state.equals("2")) {
            statusIcon.setVisibility(VISIBLE);
            statusText.setVisibility(GONE);
        } else {
            statusIcon.setVisibility(GONE);
            statusText.setVisibility(VISIBLE);
            statusText.setText(bean.statusName);
        }

    }
}
