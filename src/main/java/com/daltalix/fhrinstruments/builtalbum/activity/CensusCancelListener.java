/*
 * When a dialog it is attached to is cancelled, unchecks input row 1 of BuiltAlbumCensusActivity
 * and leaves that row's text as it was.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.DialogInterface;

class CensusCancelListener implements DialogInterface.OnCancelListener {
	final BuiltAlbumCensusActivity activity;
	CensusCancelListener(final BuiltAlbumCensusActivity builtAlbumCensusActivity) {
		activity = builtAlbumCensusActivity;
	}

	
	@Override
	public void onCancel(DialogInterface dialog) {
		this.activity.inputViews[1].setCheck(false);
	}
}
