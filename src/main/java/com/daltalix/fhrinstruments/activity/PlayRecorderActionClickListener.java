package com.daltalix.fhrinstruments.activity;

import android.view.View;

/**
 * Click listener tied to one PlayRecorderWavActivity_; any click on its view calls onShareClick,
 * with the view ignored.
 */
class PlayRecorderActionClickListener implements View.OnClickListener {
	final PlayRecorderWavActivity_ activity;
	PlayRecorderActionClickListener(final PlayRecorderWavActivity_ activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(final View view) {
		activity.onShareClick();
	}

}
