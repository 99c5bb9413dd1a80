/*
 * Click listener that forwards any click to the activity's onCommentClick.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.view.View;

class VideoDetailThirdClick implements View.OnClickListener {

	final VideoDetailActivity_ activity;

	VideoDetailThirdClick(final VideoDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v_) {
		activity.onCommentClick();
	}

}
