/*
 * Turns a click on whatever view it is attached to into a call to the bound AddDataActivity's
 * onBackPressed.
 */
package com.daltalix.fhrinstruments.activity;

import android.view.View;

class AddDataBackClickListener implements View.OnClickListener {
	final AddDataActivity activity;

	AddDataBackClickListener(AddDataActivity addDataActivity) {
		this.activity = addDataActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
