/*
 * Positive-button handler for the local delete dialog. It closes the dialog, then asks the
 * fragment to delete the record that was captured when the dialog was built.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.DialogInterface;

import com.daltalix.fhrinstruments.bean.response.Recorders;

class LocalConfirmDeleteListener implements DialogInterface.OnClickListener {
	
	final RecorderLocalListFragment fragment;
	final Recorders recorders;

	LocalConfirmDeleteListener(RecorderLocalListFragment fragment, Recorders recorders) {
		this.fragment = fragment;
		this.recorders = recorders;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.fragment.deleteRecorder(this.recorders);
	}
	
}
