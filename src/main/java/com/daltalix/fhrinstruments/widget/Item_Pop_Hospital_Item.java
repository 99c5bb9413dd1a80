/*
 * A popup row that shows one HospitalAndMajorInfo as a picture and a name. The extending class
 * binds image and name after inflation, so setViews must come after that.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.HospitalAndMajorInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_Pop_Hospital_Item extends LinearLayout {

	public Item_Pop_Hospital_Item(Context context) {
		super(context);
	}

	@ViewById
	ImageView image;

	@ViewById
	TextView name;

	public void setViews(HospitalAndMajorInfo info) {
		// The image is made visible on every call, so the picture shows even if it was hidden
		// before.
		image.setVisibility(View.VISIBLE);
		String imageUrl = info.imageUrl;
		// Loading runs asynchronously with memory and disk caching, power-of-two downsampling and
		// RGB_565 bitmaps, and the name is set without waiting for it.
		ImageLoader.getInstance().displayImage(imageUrl, image, new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565).build());
		name.setText(info.name);
	}
}
