/*
 * Forwards any click to ForgetActivity_.onViewClick, passing the clicked view so the handler can
 * tell which one was tapped.
 */
package com.daltalix.fhrinstruments.activity;

import android.view.View;

class ForgetClickListener2 implements View.OnClickListener {
	final ForgetActivity_ activity;

	ForgetClickListener2(ForgetActivity_ forgetActivity_) {
		this.activity = forgetActivity_;
	}

	@Override
	public void onClick(final View view) {
		activity.onViewClick(view);
	}
}
