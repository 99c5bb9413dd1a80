/*
 * A popup row that shows one AreaAndMajorInfo as a picture and a name. An extending class binds
 * image and name after inflation, so setViews must run after that.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.AreaAndMajorInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_Pop_Doctor_Item extends LinearLayout {

	public Item_Pop_Doctor_Item(Context context) {
		super(context);
	}

	@ViewById
	ImageView image;

	@ViewById
	TextView name;

	public void setViews(AreaAndMajorInfo info) {
		// The image is made visible on every call, so the picture shows even if it was hidden
		// before.
		image.setVisibility(View.VISIBLE);
		String imageUrl = info.getImage_url();
		// The picture loads asynchronously with memory and disk caching, power-of-two downsampling
		// and RGB_565 bitmaps, and the name is set without waiting for it.
		ImageLoader.getInstance().displayImage(imageUrl, image, new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565).build());
		name.setText(info.getName());
	}
}
