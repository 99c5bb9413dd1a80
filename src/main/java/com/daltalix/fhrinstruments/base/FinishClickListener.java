/*
 * Click handler that closes the given activity by calling its finish method on every click.
 */
package com.daltalix.fhrinstruments.base;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final TopBaseActivity activity;

	FinishClickListener(TopBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
