/*
 * Shows a doctor's name, title, department and expertise from a DoctorInfoFor160, with the avatar
 * loaded asynchronously by the Universal Image Loader. The @ViewById fields stay null until the
 * views are bound to this layout, so setViews must run after that binding.
 */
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

import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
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

	public void setViews(DoctorInfoFor160 info) {
		// The four texts are set directly from info, which must be non-null. The avatar request
		// below uses img_def_doctor while loading, for an empty URL and after a failure. It
		// decodes as RGB_565 with power-of-two downsampling and enables both caches.
		nameView.setText(info.doctor_name);
		titleView.setText(info.title);
		majorView.setText(info.major_name);
		expertView.setText(info.expert);
		// avatar
		ImageLoader.getInstance().displayImage(
				info.image,
				avatarView,
				new DisplayImageOptions.Builder()
						.bitmapConfig(Bitmap.Config.RGB_565)
						.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
						.displayer(new SimpleBitmapDisplayer())
						.showImageForEmptyUri( R.drawable.img_def_doctor )
						.showImageOnFail( R.drawable.img_def_doctor )
						.showImageOnLoading(R.drawable.img_def_doctor)
						.cacheInMemory(true).cacheOnDisk(true).build());
	}

}
