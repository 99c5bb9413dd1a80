/*
 * Negative-button handler for the local record delete dialog; it cancels the dialog and deletes
 * nothing.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.DialogInterface;

class LocalCancelDeleteListener implements DialogInterface.OnClickListener {
	
	final RecorderLocalListFragment fragment;

	LocalCancelDeleteListener(RecorderLocalListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
}
