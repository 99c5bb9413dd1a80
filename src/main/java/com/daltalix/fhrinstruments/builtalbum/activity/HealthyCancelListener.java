/*
 * When a dialog it is attached to is cancelled, unchecks input row 2 of BuiltAlbumHealthyActivity
 * and leaves the row's text and menstruationIndex as they were.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.DialogInterface;

class HealthyCancelListener implements DialogInterface.OnCancelListener {
	final BuiltAlbumHealthyActivity activity;
	HealthyCancelListener(BuiltAlbumHealthyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		this.activity.inputViews[2].setCheck(false);
	}
}
