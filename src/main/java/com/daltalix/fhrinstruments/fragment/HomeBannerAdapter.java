/*
 * Pager adapter for the home banner. Each page is a full-width ImageView of fixed, scaled height.
 * The image loader fills it from the entry's img_url, and the view is tagged with that entry so
 * HomeBannerClickListener can open the entry's web page. Pages are created on demand and removed
 * from the container when the pager drops them.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltalix.fhrinstruments.bean.response.HomeInfoV4.VoListEntity;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class HomeBannerAdapter extends PagerAdapter {

	/**
	 * The adapter's own copy of the entries. The constructor clears it and adds every given item,
	 * so later changes to the caller's list do not reach it.
	 */
	private List<VoListEntity> entries = new ArrayList<>();
	
	Context context;
	// height scaled from a 640 : 240 banner to the screen width
	private int bannerHeight;
	Fragment fragment;
	
	public HomeBannerAdapter(List<VoListEntity> entries, Context context, Fragment fragment) {
		// A 1080-pixel-wide screen gives 240 * 1080 / 640 = 405 pixels. The float factor keeps
		// 1080 / 640 from truncating to 1.
		bannerHeight = (int) (240 * ((1.0f * context.getResources().getDisplayMetrics().widthPixels) / 640));
		this.entries.clear();
		this.entries.addAll(entries);
		this.context = context;
		this.fragment = fragment;
	}
	
	@Override
	public int getCount() {
		return entries == null ? 0 : entries.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object is the ImageView itself, so an identity comparison is enough.
		return view == object;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((ImageView) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));
    	ImageLoader.getInstance().displayImage(getEntry(position).img_url, image, DensityUtil.getImageOptions());
		container.addView(image);
		// The tag carries the entry for the click listener.
		image.setTag(getEntry(position));
		image.setOnClickListener(new HomeBannerClickListener(this));
		return image;
	}
	
	public VoListEntity getEntry(int position) {
		return entries.get(position);
	}

}
