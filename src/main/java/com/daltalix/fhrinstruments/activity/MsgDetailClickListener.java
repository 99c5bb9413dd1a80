package com.daltalix.fhrinstruments.activity;

import android.view.View;

/**
 * Click listener tied to one MsgDetialActivity; any click on its view calls returnToMain, with the
 * view ignored.
 */
class MsgDetailClickListener implements View.OnClickListener {
	final MsgDetialActivity activity;
	MsgDetailClickListener(final MsgDetialActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(final View view) {
		activity.returnToMain();
	}

}
