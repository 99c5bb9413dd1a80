/*
 * Treats a click as a back press by calling onBackPressed on the held SpringActivity.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class SpringBackClickListener implements android.view.View.OnClickListener {

	final SpringActivity activity;

	SpringBackClickListener(SpringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
