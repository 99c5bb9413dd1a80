/*
 * Negative-button handler for the cloud delete confirmation dialog: it closes the dialog and
 * deletes nothing.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
	
	final CloudRecorderLongClickListener parentListener;

	CancelDeleteListener(CloudRecorderLongClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Uses cancel() rather than dismiss(), so any cancel listener set on the dialog also
		// fires.
		dialog.cancel();
	}
	
}
