/*
 * Pages over the static ShowLargePictureActivity.imgPaths array with one zoomable PhotoView per
 * entry, loaded by ImageLoader using the activity's displayOptions. Unlike file paths, these
 * entries are passed as they are, with no scheme added. Views are added in instantiateItem and
 * removed in destroyItem. isViewFromObject matches by identity because each page view is its own
 * key object.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.senab.photoview.PhotoView;

class ShowLargePicturePagerAdapter extends PagerAdapter {

	final ShowLargePictureActivity activity;

	ShowLargePicturePagerAdapter(ShowLargePictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		return createPageView(view, position);
	}

	@Override
	public int getCount() {
		return ShowLargePictureActivity.imgPaths.length;
	}

	public View createPageView(ViewGroup container, int position) {
		PhotoView view = new PhotoView(container.getContext());
		ImageLoader.getInstance().displayImage(ShowLargePictureActivity.imgPaths[position], view, activity.displayOptions);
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
}
