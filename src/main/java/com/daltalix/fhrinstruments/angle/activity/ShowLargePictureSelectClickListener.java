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
		// The current path is added only while imageList is still null; later clicks leave the
		// list as it is.
		if (activity.imageList == null) {
			activity.imageList = new ArrayList<>();
			activity.imageList.add(ShowLargePictureActivity.imgPaths[activity.viewPager.getCurrentItem()]);
		}
	}
}
