package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.DoctorInfoFor160;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemDoctorInfoFor160 extends LinearLayout {

	@ViewById
	TextView nameView, titleView, majorView, expertView;

	@ViewById
	SelectableRoundedImageView avatarView;

	public ItemDoctorInfoFor160(Context context) {
		super(context);
	}

	/**
	 * Text is set first. The avatar then loads in the background through the shared ImageLoader.
	 */
	public void setViews(DoctorInfoFor160 info) {
		nameView.setText(info.doctor_name);
		titleView.setText(info.title);
		majorView.setText(info.major_name);
		expertView.setText(info.expert);
		// avatar
		ImageLoader.getInstance().displayImage(
				info.image,
				avatarView,
				new DisplayImageOptions.Builder()
						.a(Bitmap.Config.RGB_565)
						.a(ImageScaleType.IN_SAMPLE_POWER_OF_2)
						.a(new com.nostra13.universalimageloader.core.c.c())
						.b( R.drawable.img_def_doctor )
						.c( R.drawable.img_def_doctor )
						.a(R.drawable.img_def_doctor)
						.a(true).b(true).c());
	}

}
