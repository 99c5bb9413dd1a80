/*
 * Clears the activity's dateDialog reference when that dialog is dismissed, so the field stops
 * pointing at a closed dialog.
 */
package com.daltalix.fhrinstruments.activity;

import android.content.DialogInterface;

class AddDataDismissListener implements DialogInterface.OnDismissListener {
	final AddDataActivity activity;

	AddDataDismissListener(AddDataActivity addDataActivity) {
		this.activity = addDataActivity;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		activity.dateDialog = null;
	}
}
