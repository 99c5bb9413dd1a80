/*
 * On every touch, sets isLoading and selects the last row (count - 1). Returning false lets the
 * view still handle the event itself.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.MotionEvent;
import android.view.View;

class RemoteMonitorScrollToBottomListener implements View.OnTouchListener {
	final RemoteMonitorAdvisoryActivity activity;

	RemoteMonitorScrollToBottomListener(RemoteMonitorAdvisoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.isLoading = true;

		activity.listView.setSelection(activity.listView.getCount() - 1);
		return false;
	}
}
