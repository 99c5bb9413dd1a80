/*
 * Doctor card with avatar, name, major, fan count, skills, hospital, a detail link and an arrow,
 * filled by one of four setters. setDoctorDetailInfo is the full form, with the fan count and a
 * prefixed skills line. The setDoctorListInfo overloads hide the fan count and the detail link.
 * For DoctorDetail and DoctorBaseInfo they also hide the arrow and the major view, put the
 * hospital in the skills view and put the major in the hospital view. The views are bound by
 * Item_Doctors_, so the setters only work after that class has inflated the layout.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.daltalix.fhrinstruments.bean.response.DoctorBaseInfo;
import com.daltalix.fhrinstruments.bean.response.DoctorDetail;
import com.daltalix.fhrinstruments.bean.response.DoctorInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_Doctors extends RelativeLayout {

    @ViewById
    SelectableRoundedImageView avatar;

    @ViewById
    TextView nameText;

    @ViewById
    TextView detailView;

    @ViewById
    TextView majorText;

    @ViewById
    TextView fansText;

    @ViewById
    TextView skilledText;

    @ViewById
    TextView hospitalText;

    @ViewById
    ImageView arrowImage;

    public Item_Doctors(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Item_Doctors(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Item_Doctors(Context context) {
        super(context);
    }

    public void setDoctorDetailInfo(DoctorDetail detailInfo) {

        // Cached in memory and on disk and decoded at power-of-two sample sizes in RGB_565;
        // default_icon covers the empty, loading and failed cases.
        ImageLoader.getInstance().displayImage(detailInfo.img_url, avatar, new DisplayImageOptions.Builder().cacheInMemory(true)
            .cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.drawable.default_icon).showImageOnLoading(R.drawable.default_icon)
            .showImageOnFail(R.drawable.default_icon).build());
        nameText.setText(detailInfo.name);
        majorText.setText(detailInfo.major);
        setFansNumbers(detailInfo.fans_number);
        // Only this form adds the fixed prefix to the skills text; the list forms show it bare or
        // show the hospital instead.
        skilledText.setText("擅长：" + detailInfo.skilled);
        hospitalText.setText(detailInfo.hospital);
    }

    public void setFansNumbers(int fansNumbers) {
        // The count is formatted into the focus_numbers string resource, so that resource's
        // placeholder must accept an int.
        fansText.setText(getContext().getString(R.string.focus_numbers, fansNumbers));
    }

    public void hideArrow(){
        // INVISIBLE keeps the arrow's space in the layout, unlike the GONE used for the other
        // hidden views.
        arrowImage.setVisibility(View.INVISIBLE);
    }

    /**
     * DoctorInfo list form: it keeps the arrow and the major, and shows skills and hospital in
     * their own views.
     */
    public void setDoctorListInfo(DoctorInfo doctorInfo) {
        fansText.setVisibility(View.GONE);
        detailView.setVisibility(View.GONE);

        ImageLoader
            .getInstance()
            .displayImage(doctorInfo.img_url, avatar, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageForEmptyUri(R.drawable.default_icon).showImageOnLoading(R.drawable.default_icon)
                .showImageOnFail(R.drawable.default_icon).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).build());
        nameText.setText(doctorInfo.name);
        majorText.setText(doctorInfo.major);
        skilledText.setText(doctorInfo.skilled);
        // setLines fixes the skills view at exactly two lines tall, whatever the length of the
        // text.
        skilledText.setLines(2);
        hospitalText.setText(doctorInfo.hospital);
        hospitalText.setVisibility(View.VISIBLE);
    }

    /**
     * The field meanings swap here: skilledText shows the hospital, hospitalText shows the major,
     * and majorText is hidden.
     */
    public void setDoctorListInfo(DoctorDetail doctorInfo) {
        hideArrow();
        fansText.setVisibility(View.GONE);
        detailView.setVisibility(View.GONE);

        ImageLoader
            .getInstance()
            .displayImage(doctorInfo.img_url, avatar, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageForEmptyUri(R.drawable.default_icon).showImageOnLoading(R.drawable.default_icon)
                .showImageOnFail(R.drawable.default_icon).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).build());
        nameText.setText(doctorInfo.name);
        majorText.setVisibility(View.GONE);
        skilledText.setText(doctorInfo.hospital);
        hospitalText.setText(doctorInfo.major);
    }

    /**
     * Same arrangement as the DoctorDetail overload, with the values taken from DoctorBaseInfo.
     */
    public void setDoctorListInfo(DoctorBaseInfo doctorInfo) {
        hideArrow();
        fansText.setVisibility(View.GONE);
        detailView.setVisibility(View.GONE);

        ImageLoader.getInstance().displayImage(doctorInfo.img_url, avatar, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
            .showImageForEmptyUri(R.drawable.default_icon).showImageOnLoading(R.drawable.default_icon)
            .showImageOnFail(R.drawable.default_icon).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .bitmapConfig(Bitmap.Config.RGB_565).build());
        nameText.setText(doctorInfo.name);
        majorText.setVisibility(View.GONE);
        skilledText.setText(doctorInfo.hospital);
        hospitalText.setText(doctorInfo.major);
    }

    /**
     * The listener is attached to the detail view only. The list forms hide that view, so clicks
     * reach it only while it is visible.
     */
    public void setOnClickListen(OnClickListener listener) {
        detailView.setOnClickListener(listener);
    }

}
