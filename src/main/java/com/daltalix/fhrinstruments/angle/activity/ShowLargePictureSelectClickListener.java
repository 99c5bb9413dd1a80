package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

import java.util.ArrayList;

class ShowLargePictureSelectClickListener implements android.view.View.OnClickListener {

	final ShowLargePictureActivity activity;

	ShowLargePictureSelectClickListener(ShowLargePictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The list is made on the first click; every click adds the current path.
		if (activity.imageList == null) {
			activity.imageList = new ArrayList<>();
		}
		activity.imageList.add(ShowLargePictureActivity.imgPaths[activity.viewPager.getCurrentItem()]);
	}
}
