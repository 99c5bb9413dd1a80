/*
 * Calls finishWithImages on the held activity when clicked; the select listener calls the same
 * method once the last page is taken.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class ShowLargePictureAndDeleteCloseClickListener implements android.view.View.OnClickListener {

	final ShowLargePictureAndDeleteActivity activity;

	ShowLargePictureAndDeleteCloseClickListener(ShowLargePictureAndDeleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishWithImages();
	}
}
