/*
 * Unchecks input row 0 of FirstCheckBaseInformationActivity whenever the dialog it is attached to
 * closes. Dismissal covers a cancel as well as a close after a selection, so the row is reset
 * either way.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.DialogInterface;

class FirstCheckDismissListener implements DialogInterface.OnDismissListener {
	final FirstCheckBaseInformationActivity activity;
	FirstCheckDismissListener(final FirstCheckBaseInformationActivity firstCheckBaseInformationActivity) {
		activity = firstCheckBaseInformationActivity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.inputViews[0].setCheck(false);
	}
}
