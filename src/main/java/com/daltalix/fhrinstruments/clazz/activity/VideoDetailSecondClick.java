/*
 * Click listener that forwards any click to the activity's onCollectClick.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.view.View;

class VideoDetailSecondClick implements View.OnClickListener {

	final VideoDetailActivity_ activity;

	VideoDetailSecondClick(final VideoDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v_) {
		activity.onCollectClick();
	}

}
