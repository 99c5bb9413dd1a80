/*
 * Shows one hospital inquiry as a list row: setView copies an inquiry bean's image, status, order
 * number, hospital and fee into view fields that must already be bound.
 */
package com.daltalix.fhrinstruments.myinfo.premium.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.util.UiHelper;
import com.daltalix.fhrinstruments.myinfo.premium.bean.HospitalInquiryBean;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class HospitalInquiryItem extends LinearLayout {

    @ViewById
    ImageView image;
    @ViewById
    TextView statusText, orderNoText,
            hospitalText, feeText;

    public HospitalInquiryItem(Context context) {
        super(context);
    }

    /**
     * Calling this before the fields are bound makes each setText throw. A fee of 50 reads "咨询费用
     * 50元", while the order number is shown with no label.
     */
    public void setView(HospitalInquiryBean bean) {
        UiHelper.displayImage(bean.img, image, R.drawable.hospital_images);
        statusText.setText(bean.statusName);
        orderNoText.setText(bean.orderNo);
        hospitalText.setText(bean.hospital);
        feeText.setText("咨询费用 "+bean.fee+"元");
    }
}
