/*
 * Click listener that forwards any click to the activity's onCommentListClick.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.view.View;

class VideoDetailFirstClick implements View.OnClickListener {

	final VideoDetailActivity_ activity;

	VideoDetailFirstClick(final VideoDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v_) {
		activity.onCommentListClick();
	}

}
