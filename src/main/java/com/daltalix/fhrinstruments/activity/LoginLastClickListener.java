package com.daltalix.fhrinstruments.activity;

import android.view.View;

/**
 * Click listener that forwards the clicked view to LoginActivity_.onButtonClick, so the activity
 * receives the source view.
 */
class LoginLastClickListener implements View.OnClickListener {
	final LoginActivity_ activity;
	LoginLastClickListener(final LoginActivity_ activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(final View view) {
		activity.onButtonClick(view);
	}

}
