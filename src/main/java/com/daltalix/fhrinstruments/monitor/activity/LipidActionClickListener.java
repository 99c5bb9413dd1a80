/*
 * On tap, shows the activity's unsaved dialog with -3 if the data fragment has a result, and
 * otherwise opens lipid history.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;

class LipidActionClickListener implements View.OnClickListener {
	final LipidActivity activity;

	LipidActionClickListener(LipidActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.dataFragment.isResultAvailable())
			activity.showUnsavedDialog(-3);
		else
			activity.readyToGo(LipidHistoryActivity_.class, null);
	}
}
