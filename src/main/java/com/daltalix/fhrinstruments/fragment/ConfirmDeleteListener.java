/*
 * Positive-button handler for the cloud delete dialog. It closes the dialog, then deletes through
 * the server when the record looks remote and deletes locally otherwise.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.DialogInterface;

import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.util.Logger;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

	final Recorders recorders;
	final int position;
	final CloudRecorderLongClickListener parentListener;

	ConfirmDeleteListener(CloudRecorderLongClickListener parentListener, Recorders recorders, int position) {
		this.parentListener = parentListener;
		this.recorders = recorders;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Logger.debug("---------" + recorders.toString());
		if (recorders.path.startsWith("http://") || recorders.recordId != 0) {
			// Passes the position minus one, so row 3 becomes 2.
			parentListener.fragment.fetchCloudPage(recorders.recordId, position - 1);
		} else {
			parentListener.fragment.deleteRecorder(recorders, true);
		}
	}
	
}
