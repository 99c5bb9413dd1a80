/*
 * Sends a tap on the back control to the activity's own back handling, so both paths behave the
 * same.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;

class LipidBackClickListener implements View.OnClickListener {
	final LipidActivity activity;

	LipidBackClickListener(LipidActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
