/*
 * Shows one service row from a DoctorServiceInfo. The views are bound through @ViewById, so
 * setViews may only be called once that binding has filled the fields.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.DoctorServiceInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Row of a doctor's paid service: icon, name, price and whether it was bought. In detail mode the
 * introduction is shown as well.
 */
@EViewGroup
public class Itme_Service_View extends RelativeLayout {
    /**
     * With no id given, each field is matched to the view whose id has the field's name.
     */
    @ViewById
    ImageView serviceIcon;
    @ViewById
    TextView serviceName;
    @ViewById
    TextView serviceCost;
    @ViewById
    TextView serviceIntro;
    @ViewById
    TextView serviceState;

    public Itme_Service_View(Context context) {
        super(context);
    }

    public void setViews(DoctorServiceInfo info, boolean detail) {
        // Loads the image from img_url into the icon using the shared image options.
        ImageLoader.getInstance().displayImage(info.img_url, serviceIcon, DensityUtil.getImageOptions());
        serviceName.setText(info.typeName);
        // A cost of 30 is shown as 30元.
        serviceCost.setText(info.serviceCost + "元");
        serviceIntro.setText(info.introduction);
        serviceIntro.setVisibility(detail ? View.VISIBLE : View.GONE);
        serviceState.setVisibility(info.hasBuy ? View.VISIBLE : View.GONE);
        // The text is fixed; only its visibility depends on hasBuy.
        serviceState.setText("已购买");
    }
}
