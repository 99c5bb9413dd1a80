package com.daltalix.fhrinstruments.activity;

import android.view.View;

/**
 * Click listener tied to one MsgDetialActivity_; any click on its view calls onConfirmClick, with
 * the view ignored.
 */
class MsgDetailActionClickListener implements View.OnClickListener {
	final MsgDetialActivity_ activity;
	MsgDetailActionClickListener(final MsgDetialActivity_ activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(final View view) {
		activity.onConfirmClick();
	}

}
