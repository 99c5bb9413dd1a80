/*
 * Base for album screens that need a one-button notice: showMessage shows a dialog under a fixed
 * tag and request code, and the positive button dismisses it.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.support.v4.app.DialogFragment;

import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

public abstract class BuiltalbumBaseActivity extends TopBaseFragmentActivity implements ISimpleDialogListener {
	private DialogFragment messageDialog;

	protected void showMessage(String msg) {
		messageDialog = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager()).setTitle("温馨提示").setMessage(msg).setPositiveButtonText("确定").setRequestCode(42)
				.setTag("custom-tag").show();

	}

	@Override
	public void onPositiveButtonClicked(int requestCode) {
		// When the field is unset on this instance, the dialog is found by the tag that
		// showMessage gave it.
		if (messageDialog == null) {
			messageDialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag("custom-tag");
		}
		if (messageDialog != null) {
			messageDialog.dismiss();
		}
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {

	}

	@Override
	public void onNeutralButtonClicked(int requestCode) {

	}

}
