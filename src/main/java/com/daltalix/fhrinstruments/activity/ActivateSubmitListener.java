/*
 * Click listener tied to one ActivateActivity_ instance; a click on any view it is attached to
 * runs the activity's submit handler, with the view ignored.
 */
package com.daltalix.fhrinstruments.activity;

import android.view.View;

/**
 * Forwards the click to onSubmitClick.
 */
class ActivateSubmitListener implements View.OnClickListener {
	final ActivateActivity_ activity;
	ActivateSubmitListener(final ActivateActivity_ activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(final View view) {
		activity.onSubmitClick();
	}

}
