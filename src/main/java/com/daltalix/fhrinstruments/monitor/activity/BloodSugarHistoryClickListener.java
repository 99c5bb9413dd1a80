/*
 * Handles the button that opens blood sugar history for either of two activities, depending on
 * which constructor built it. If the home fragment has no reading, or the reading is suppressed,
 * history opens at once. Otherwise a dialog asks whether to leave an unsaved test. It uses request
 * code 40, and the dialog is stored on the activity.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Intent;
import android.view.View;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

class BloodSugarHistoryClickListener implements View.OnClickListener {
	final BloodSugarActivity activity;
	BloodSugarLow4Point3Activity low4Point3Activity;

	BloodSugarHistoryClickListener(BloodSugarActivity activity) {
		this.activity = activity;
	}

	/**
	 * With this constructor the other activity field stays null, so onClick must take the early
	 * branch.
	 */
	BloodSugarHistoryClickListener(BloodSugarLow4Point3Activity activity) {
		this.activity = null;
		low4Point3Activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (low4Point3Activity != null) {
			if (low4Point3Activity.homeFragment.getSugarValue() == 0f || low4Point3Activity.homeFragment.isSuppressed())
				low4Point3Activity.startActivity(new Intent(low4Point3Activity, BloodSugarHistoryActivity_.class));
			else
				low4Point3Activity.exitDialog = SimpleDialogFragment
						.createBuilder(low4Point3Activity, low4Point3Activity.getSupportFragmentManager())
						.setMessage("\n本次检测尚未保存，是否离开？\n")
						.setPositiveButtonText("保存数据")
						.setNegativeButtonText("离开")
						.setRequestCode(40).setTag("custom-tag").show();
			// Returning here keeps the null activity field from being used.
			return;
		}
		if (activity.homeFragment.getSugarValue() == 0f // has no result bloodsugar
				|| activity.homeFragment.isSuppressed())// saved
			activity.startActivity(new Intent(activity,
					BloodSugarHistoryActivity_.class));
		else {
			// The first activity keeps the dialog in dialogFragment3, while the second keeps it in
			// exitDialog.
			activity.dialogFragment3 = SimpleDialogFragment
					.createBuilder(activity, activity.getSupportFragmentManager())
					.setMessage("\n本次检测尚未保存，是否离开？\n")
					.setPositiveButtonText("保存数据")
					.setNegativeButtonText("离开")
					.setRequestCode(40).setTag("custom-tag").show();
		}
	}
}
