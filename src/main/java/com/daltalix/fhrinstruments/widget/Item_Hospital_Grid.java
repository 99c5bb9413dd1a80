/*
 * A grid cell that shows either a problem type or a doctor, depending on which setImageAndText
 * overload is called. An extending class binds the image, text and avatar fields after inflation,
 * so both setters must run after that or they will hit null fields. Each setter hides the views
 * its kind of data does not use and loads its picture through the shared ImageLoader singleton.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.CommentProblemTypeInfo;
import com.daltalix.fhrinstruments.bean.response.DoctorInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_Hospital_Grid extends LinearLayout {

	public Item_Hospital_Grid(Context context) {
		super(context);
	}

	@ViewById
	ImageView image;

	@ViewById
	TextView nameText;

	@ViewById
	TextView majorText;

	@ViewById
	CircleImageView avatar;

	/**
	 * In problem-type mode, the square image carries the picture and both majorText and the round
	 * avatar are hidden.
	 */
	public void setImageAndText(CommentProblemTypeInfo hospitalAndMajorInfo) {
		String imageUrl = hospitalAndMajorInfo.image_url;
		nameText.setText(hospitalAndMajorInfo.name);
		majorText.setVisibility(View.GONE);
		avatar.setVisibility(View.GONE);
		// The options cache in memory and on disk, decode with a power-of-two sample size and use
		// RGB_565 at 2 bytes per pixel. A 1000x1000 bitmap then needs about 2 MB instead of the 4
		// MB it takes in ARGB_8888.
		ImageLoader.getInstance().displayImage(imageUrl, image, new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565).build());

	}

	/**
	 * In doctor mode, the square image is hidden, the avatar shows img_url and majorText gets the
	 * doctor's major.
	 */
	public void setImageAndText(DoctorInfo hospitalAndMajorInfo) {
		image.setVisibility(View.GONE);
		String imageUrl = hospitalAndMajorInfo.img_url;
		nameText.setText(hospitalAndMajorInfo.name);
		majorText.setText(hospitalAndMajorInfo.major);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl,
				avatar,
				new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
						.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
						.bitmapConfig(Bitmap.Config.RGB_565).build());
	}

}
