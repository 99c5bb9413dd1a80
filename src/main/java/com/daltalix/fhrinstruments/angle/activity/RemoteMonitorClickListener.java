/*
 * Calls exitToMain on the held RemoteMonitorAdvisoryActivity whenever the attached view is
 * clicked.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class RemoteMonitorClickListener implements android.view.View.OnClickListener {

	final RemoteMonitorAdvisoryActivity activity;

	RemoteMonitorClickListener(RemoteMonitorAdvisoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitToMain();
	}
}
