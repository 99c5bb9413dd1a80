/*
 * Click listener tied to one ActivateActivity_ instance; a click on whatever view it is attached
 * to calls onScanClick, whichever view fired.
 */
package com.daltalix.fhrinstruments.activity;

import android.view.View;

/**
 * Forwards the scan click to onScanClick.
 */
class ActivateResendListener implements View.OnClickListener {
	final ActivateActivity_ activity;
	ActivateResendListener(final ActivateActivity_ activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(final View view) {
		activity.onScanClick();
	}

}
