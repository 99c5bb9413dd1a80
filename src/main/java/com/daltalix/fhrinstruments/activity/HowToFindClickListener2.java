/*
 * Lets a click reach HowToFindFHRActivity_. The handler receives the view itself, so it can tell
 * which control was tapped.
 */
package com.daltalix.fhrinstruments.activity;

import android.view.View;

/**
 * Passes the clicked view to HowToFindFHRActivity_.onPlayClick, like HowToFindClickListener1.
 */
class HowToFindClickListener2 implements View.OnClickListener {
	final HowToFindFHRActivity_ activity;

	HowToFindClickListener2(HowToFindFHRActivity_ howToFindFHRActivity_) {
		this.activity = howToFindFHRActivity_;
	}

	@Override
	public void onClick(final View view) {
		activity.onPlayClick(view);
	}
}
