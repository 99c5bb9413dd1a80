package com.daltalix.fhrinstruments.activity;

import android.widget.CompoundButton;

/**
 * Forwards each checked-state change of the bound button, together with the button itself, to
 * onPlayCheckedChanged.
 */
class PlayRecorderCheckListener implements CompoundButton.OnCheckedChangeListener {
	final PlayRecorderWavActivity_ activity;
	PlayRecorderCheckListener(final PlayRecorderWavActivity_ activity) {
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(final CompoundButton checkView, final boolean isChecked) {
		activity.onPlayCheckedChanged(checkView, isChecked);
	}

}
