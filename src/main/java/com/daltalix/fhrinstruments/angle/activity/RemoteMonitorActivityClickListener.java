/*
 * Routes a click to onSendClick on the generated RemoteMonitorAdvisoryActivity_ instance held by
 * this listener.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class RemoteMonitorActivityClickListener implements android.view.View.OnClickListener {
	final RemoteMonitorAdvisoryActivity_ activity;

	RemoteMonitorActivityClickListener(RemoteMonitorAdvisoryActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSendClick();
	}
}
