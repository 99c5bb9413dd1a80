/*
 * Header that inflates layout_pay_top into itself and keeps its six child views in fields. setView
 * fills in the doctor's name and loads the avatar from a URL. setOrderInfo and setDoctorInfo each
 * set their own extra item and then the hospital, department and price through showInfo.
 * setPriceInfo sets hospital and price but hides the department line, which the other two show
 * again, so one header can be switched between these modes.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.DoctorBaseInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Head of the pay screen: the doctor, the order title, hospital, department and price.
 */
public class PayTopView extends LinearLayout {
    private ImageView avatarView;
    private TextView nameView;
    private TextView orderTitleView;
    private TextView hospitalView;
    private TextView majorView;
    private TextView priceView;

    public PayTopView(Context context) {
        super(context);
        init();
    }

    public PayTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Vertical orientation is set before the inflate; the lookups below need the inflated
     * children, so they come after it.
     */
    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.layout_pay_top, this);
        avatarView = (ImageView) findViewById(R.id.pay_top_avatar);
        nameView = (TextView) findViewById(R.id.pay_top_name);
        orderTitleView = (TextView) findViewById(R.id.pay_top_order_title);
        hospitalView = (TextView) findViewById(R.id.pay_top_hospital);
        majorView = (TextView) findViewById(R.id.pay_top_major);
        priceView = (TextView) findViewById(R.id.pay_top_price);
    }

    /**
     * ImageLoader loads img_url in the background and sets the image on the avatar when it
     * arrives.
     */
    public void setView(DoctorBaseInfo doctor) {
        nameView.setText(doctor.name);
        ImageLoader.getInstance().displayImage(doctor.img_url, avatarView);
    }

    /**
     * titleRes is a string resource id, not a literal; the order title is made visible, since
     * other modes may leave it hidden.
     */
    public void setOrderInfo(int titleRes, String hospital, String major, String price) {
        orderTitleView.setVisibility(View.VISIBLE);
        orderTitleView.setText(titleRes);
        showInfo(hospital, major, price);
    }

    /**
     * avatarRes is a drawable id and replaces any avatar loaded by setView.
     */
    public void setDoctorInfo(int avatarRes, String hospital, String major, String price) {
        avatarView.setImageResource(avatarRes);
        showInfo(hospital, major, price);
    }

    /**
     * Only the hospital and the price; the department line is hidden.
     */
    public void setPriceInfo(String hospital, String price) {
        hospitalView.setText(hospital);
        majorView.setVisibility(View.GONE);
        priceView.setText(price);
    }

    /**
     * Shows the department line again, since setPriceInfo may have hidden it.
     */
    private void showInfo(String hospital, String major, String price) {
        hospitalView.setText(hospital);
        majorView.setVisibility(View.VISIBLE);
        majorView.setText(major);
        priceView.setText(price);
    }
}
