/*
 * Implements the list item click callback for RemoteMonitorAdvisoryActivity and holds that
 * activity; onItemClick performs no work.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.widget.AdapterView;

class RemoteMonitorItemClickListener implements AdapterView.OnItemClickListener {
	final RemoteMonitorAdvisoryActivity activity;

	RemoteMonitorItemClickListener(RemoteMonitorAdvisoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
