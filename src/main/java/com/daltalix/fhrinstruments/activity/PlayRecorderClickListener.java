package com.daltalix.fhrinstruments.activity;

import android.view.View;

/**
 * Click listener tied to one PlayRecorderWavActivity; any click on its view calls stopAndExit.
 */
class PlayRecorderClickListener implements View.OnClickListener {
	final PlayRecorderWavActivity activity;
	PlayRecorderClickListener(final PlayRecorderWavActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(final View view) {
		activity.stopAndExit();
	}

}
