/*
 * Fills one private-doctor order row: order number, doctor, hospital, description, price, expiry,
 * avatar and a state badge. Callers obtain it via ItemPrivateDoctorView_.create so the eight views
 * are bound before setViews. The avatar loads asynchronously through Universal Image Loader. The
 * badge is chosen from the order's integer state.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.AppointOrder;
import com.daltalix.fhrinstruments.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemPrivateDoctorView extends RelativeLayout {

    @ViewById
    TextView orderIdView;
    @ViewById
    TextView doctorNameView;
    @ViewById
    TextView descView;
    @ViewById
    TextView hospitalView;
    @ViewById
    TextView costView;
    @ViewById
    TextView endTimeView;
    @ViewById
    CircleImageView avatarView;
    @ViewById
    ImageView stateIconView;

    public ItemPrivateDoctorView(Context context) {
        super(context);
    }

    public void setViews(AppointOrder appointOrder) {
        // Each text is built with its fixed Chinese label in front, such as order number ("订单号："),
        // a "￥" price prefix, and valid until ("有效期至:").
        orderIdView.setText("订单号：" + appointOrder.orderId);
        doctorNameView.setText(appointOrder.doctorName);
        hospitalView.setText(appointOrder.hospitalName);
        descView.setText(appointOrder.desc);
        costView.setText("￥" + appointOrder.cost);
        endTimeView.setText("有效期至:" + appointOrder.endTime);
        // The avatar is cached in memory and on disk, downsampled by powers of two and decoded as
        // RGB_565, two bytes per pixel. default_pic shows while loading, on failure, and when the
        // URL is empty.
        ImageLoader.getInstance().displayImage(appointOrder.doctorImg, avatarView,
                new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.default_pic).showImageOnFail(R.drawable.default_pic).showImageOnLoading(R.drawable.default_pic).build());
        int state = appointOrder.state;
        int resId;
        // State 0 selects the unpaid badge, and state 2 the expired badge. Every other state
        // leaves resId at 0.
        switch (state) {
            case 0:
                resId = R.drawable.non_payment;
                break;
            case 2:
                resId = R.drawable.lose_efficacy;
                break;
            default:
                resId = 0;
                break;
        }
        // State 1 hides the badge. Any state other than 1, including unknown ones, keeps it
        // visible and sets the chosen resId, which is 0 for states outside 0 and 2.
        if (state == 1) {
            stateIconView.setVisibility(GONE);
        } else {
            stateIconView.setVisibility(VISIBLE);
            stateIconView.setImageResource(resId);
        }
    }

}
