/*
 * Calls onSaveClick on the generated ShowLargePictureActivity_ instance whenever the attached view
 * is clicked.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class ShowLargePictureClickListener implements View.OnClickListener {

	final ShowLargePictureActivity_ activity;

	ShowLargePictureClickListener(ShowLargePictureActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSaveClick();
	}
}
