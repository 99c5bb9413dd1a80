/*
 * A vertical row showing a doctor's avatar, name and specialty. It can be filled from a
 * registration order (DoctorRegistOrderInfo) or from a service-list entry (DoctorServiceList)
 * through two setView overloads. Both overloads load the avatar through the Universal Image Loader
 * with img_def_doctor as placeholder, fallback and loading image. Both also make majorView visible
 * before setting its text. Only the DoctorServiceList overload also resizes the avatar.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.DoctorRegistOrderInfo;
import com.daltalix.fhrinstruments.bean.response.DoctorServiceList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemDoctorRegistHistory extends LinearLayout {

	@ViewById
	SelectableRoundedImageView avatarView;

	@ViewById
	TextView nameView, majorView;

	public ItemDoctorRegistHistory(Context context) {
		super(context);
		// Fixed in the constructor so the inflated children stack top to bottom.
		setOrientation( VERTICAL );
	}

	public void setView(DoctorRegistOrderInfo info) {
		ImageLoader.getInstance().displayImage(info.doctor_image, avatarView,
				new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
						.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
						.displayer(new SimpleBitmapDisplayer()).cacheInMemory(true).cacheOnDisk(true)
						.showImageForEmptyUri(R.drawable.img_def_doctor)
						.showImageOnFail(R.drawable.img_def_doctor)
						.showImageOnLoading(R.drawable.img_def_doctor).build());
		nameView.setText(info.doctor_name);
		// Visibility is reset on every bind, so the specialty shows even if majorView was hidden
		// earlier.
		majorView.setVisibility( View.VISIBLE );
		majorView.setText(info.major_name);
	}
	
	public void setView( DoctorServiceList doctor) {
		ImageLoader.getInstance().displayImage(doctor.imgUrl, avatarView,
				new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
						.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
						.displayer(new SimpleBitmapDisplayer()).cacheInMemory(true).cacheOnDisk(true)
						.showImageForEmptyUri(R.drawable.img_def_doctor)
						.showImageOnFail(R.drawable.img_def_doctor)
						.showImageOnLoading(R.drawable.img_def_doctor).build());
		// avatarView's layout params must be LinearLayout.LayoutParams or the cast throws. Copying
		// width into height makes the avatar square, e.g. width 60 px gives height 60 px. This
		// only gives a square with a fixed pixel width, because MATCH_PARENT (-1) or WRAP_CONTENT
		// (-2) would be copied as those constants.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.avatarView.getLayoutParams();
		params.height = params.width;
		nameView.setText(doctor.name);
		// Shown again on every bind, as in the other overload.
		majorView.setVisibility( View.VISIBLE );
		majorView.setText(doctor.major);
	}

}
