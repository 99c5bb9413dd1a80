/*
 * On page selection, fills indexText from image_index with position + 1 and the length of the
 * static imgPaths array. For example, page 0 of 4 shows 1 and 4. Scroll callbacks are ignored.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.support.v4.view.ViewPager;

import com.daltalix.fhrinstruments.R;

class ShowLargePicturePageListener implements ViewPager.OnPageChangeListener {

	final ShowLargePictureActivity activity;

	ShowLargePicturePageListener(ShowLargePictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int i, float v, int i2) {

	}

	@Override
	public void onPageSelected(int position) {
		activity.indexText.setText(activity.getString(R.string.image_index, (position + 1), ShowLargePictureActivity.imgPaths.length));
	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}
}
