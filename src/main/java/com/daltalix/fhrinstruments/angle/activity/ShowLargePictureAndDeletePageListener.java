/*
 * On page selection, fills indexText from image_index with the 1-based position and the current
 * size of imagePaths. For example, position 0 with 3 paths gives 1 and 3. Scroll callbacks do
 * nothing.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.support.v4.view.ViewPager;

import com.daltalix.fhrinstruments.R;

class ShowLargePictureAndDeletePageListener implements ViewPager.OnPageChangeListener {

	final ShowLargePictureAndDeleteActivity activity;

	ShowLargePictureAndDeletePageListener(ShowLargePictureAndDeleteActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onPageScrolled(int i, float v, int i2) {

	}

	@Override
	public void onPageSelected(int position) {
		activity.indexText.setText(activity.getString(R.string.image_index, (position + 1), activity.imagePaths.size()));
	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}
}
