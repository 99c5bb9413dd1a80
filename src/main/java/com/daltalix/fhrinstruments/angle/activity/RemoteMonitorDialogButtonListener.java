/*
 * Turns position callbacks into the activity's isLoading flag. Position -3 sets the flag and -2
 * clears it. Every other position leaves it unchanged.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.widget.OnPositionChangedListener;

class RemoteMonitorDialogButtonListener implements OnPositionChangedListener {

	final RemoteMonitorAdvisoryActivity activity;

	RemoteMonitorDialogButtonListener(RemoteMonitorAdvisoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPositionChanged(int position) {
		switch (position) {
			case -3:
				activity.isLoading = true;
				break;
			case -2:
				activity.isLoading = false;
				break;
			default:
				break;
		}
	}
}
