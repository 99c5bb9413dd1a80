/*
 * A row for one electronic report: test time, report type, diagnosis text and a round thumbnail.
 * ItemEletronicListView_ inflates the layout and assigns the views. setItemViews then prefers the
 * result image URL and falls back to the general image URL when the result one is empty.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.EletronicInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemEletronicListView extends RelativeLayout {
	@ViewById
	TextView timeView, typeView, resultView;

	@ViewById
	CircleImageView imageView;

	public ItemEletronicListView(Context context) {
		super(context);
	}

	public void setItemViews(EletronicInfo info) {
		// Keeps the first 11 characters of the test time; the string must have at least 11
		// characters or subSequence throws.
		timeView.setText(info.getTestTime().subSequence(0, 11));
		typeView.setText("报告类型：" + info.getRecordTypeName());
		resultView.setText("诊断结果：" + info.getResultContent());

		String image = info.getResultImgUrl();
		// An empty result URL falls back to getImgUrl. A result URL ending in ';' loses only that
		// final character, e.g. "a.jpg;" becomes "a.jpg", while any earlier ';' stays.
		if (TextUtils.isEmpty(image)) {
			image = info.getImgUrl();
		} else if (image.endsWith(";")) {
			image = image.substring(0, image.length() - 1);
		}
		// Decodes as RGB_565 with power-of-two downsampling and both caches. img_default_exercise
		// is shown while loading, for an empty URL and after a failure.
		ImageLoader.getInstance().displayImage(
				image,
				imageView,
				new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
						.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
						.bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.img_default_exercise)
						.showImageOnFail(R.drawable.img_default_exercise).showImageOnLoading(R.drawable.img_default_exercise).build());
	}
}
