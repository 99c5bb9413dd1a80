/*
 * Back-button click handler that finishes the activity, with a special case for HealthHomeActivity
 * when MainActivity.isAlive is false.
 */
package com.daltalix.fhrinstruments.base;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.MainActivity;
import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.health.activity.HealthHomeActivity;

class TopBackClickListener implements View.OnClickListener {
	final TopBaseActivity activity;
	TopBackClickListener(TopBaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// For HealthHomeActivity with no live MainActivity, a logged-out user is sent to login and
		// the activity is not finished; a logged-in user gets MainActivity started before
		// finishing.
		if (activity instanceof HealthHomeActivity) {
			if (!MainActivity.isAlive) {
				if (!MyApp_.getInstance().isLogin()) {
					activity.startActivity(new Intent(activity, LoginActivity_.class));
					return;
				} else {
					activity.startActivity(new Intent(activity, MainActivity_.class));
				}
			}
		}
		activity.finish();
	}
}
