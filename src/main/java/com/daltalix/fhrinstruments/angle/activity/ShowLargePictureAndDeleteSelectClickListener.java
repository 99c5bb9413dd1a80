/*
 * Copies the current page's path into the activity's images list, creating the list on first use.
 * With one page left it finishes through finishWithImages; otherwise it removes the current page
 * with removePage.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

import java.util.ArrayList;

class ShowLargePictureAndDeleteSelectClickListener implements android.view.View.OnClickListener {

	final ShowLargePictureAndDeleteActivity activity;

	ShowLargePictureAndDeleteSelectClickListener(ShowLargePictureAndDeleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.images == null) {
			activity.images = new ArrayList<>();
		}
		activity.images.add(activity.imagePaths.get(activity.viewPager.getCurrentItem()));
		// The count is read before any removal, so 1 means the path just added came from the last
		// remaining page.
		if (((ShowLargePictureAndDeletePagerAdapter) activity.viewPager.getAdapter()).getCount() == 1) {
			activity.finishWithImages();
		} else {
			((ShowLargePictureAndDeletePagerAdapter) activity.viewPager.getAdapter()).removePage(activity.viewPager.getCurrentItem());
		}

	}
}
