/*
 * Pages over the activity's mutable imagePaths list with one zoomable PhotoView per page, loaded
 * by ImageLoader using the activity's displayOptions. removePage shrinks the list that getCount
 * reads. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the ViewPager
 * rebuild every page, so no view keeps showing a removed image.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.senab.photoview.PhotoView;

class ShowLargePictureAndDeletePagerAdapter extends PagerAdapter {

	final ShowLargePictureAndDeleteActivity activity;

	ShowLargePictureAndDeletePagerAdapter(ShowLargePictureAndDeleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		return createPageView(view, position);
	}

	@Override
	public int getCount() {
		return activity.imagePaths.size();
	}

	public View createPageView(ViewGroup container, int position) {
		PhotoView view = new PhotoView(container.getContext());
		ImageLoader.getInstance().displayImage("file://" + activity.imagePaths.get(position), view, activity.displayOptions);
		container.addView(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		return view == o;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	public void removePage(int position) {
		activity.imagePaths.remove(position);
		notifyDataSetChanged();
	}
}
