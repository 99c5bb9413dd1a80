/*
 * Fills one image-and-text consultation row from its bean. setView writes the photo, status, order
 * number, doctor with title, hospital, major and fee into view fields that are bound before it
 * runs.
 */
package com.daltalix.fhrinstruments.myinfo.premium.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.util.UiHelper;
import com.daltalix.fhrinstruments.myinfo.premium.bean.ImageTextConsultBean;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ImageTextConsultItem extends LinearLayout {

    @ViewById
    ImageView image;
    @ViewById
    TextView statusText, orderNoText,
            doctorText, hospitalText, majorText,
            feeText;

    public ImageTextConsultItem(Context context) {
        super(context);
    }

    public void setView(ImageTextConsultBean bean) {
        UiHelper.displayImage(bean.img, image, R.drawable.default_icon);
        statusText.setText(bean.statusName);
        // Order number and fee are wrapped in labels: orderNo A1 gives "订单号: A1" and fee 30 gives
        // "咨询费用 30元". Doctor and title are joined by a single space.
        orderNoText.setText("订单号: " + bean.orderNo);
        doctorText.setText(bean.doctor + " " + bean.title);
        hospitalText.setText(bean.hospital);
        majorText.setText(bean.major);
        feeText.setText("咨询费用 " + bean.fee + "元");
    }
}
