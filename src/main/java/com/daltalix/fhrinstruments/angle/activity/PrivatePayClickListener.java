/*
 * Routes a click to onPayClick on the generated PrivatePayActivity_ instance that this listener
 * holds.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class PrivatePayClickListener implements View.OnClickListener {
	final PrivatePayActivity_ activity;

	PrivatePayClickListener(PrivatePayActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        activity.onPayClick();
	}
}
