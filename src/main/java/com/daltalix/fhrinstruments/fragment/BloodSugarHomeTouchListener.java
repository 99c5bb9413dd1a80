/*
 * Returns true for every touch and so consumes it. The view it is attached to therefore never runs
 * its own touch handling.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.MotionEvent;
import android.view.View;

class BloodSugarHomeTouchListener implements View.OnTouchListener {
	final BloodSugarHomeFragment fragment;

	BloodSugarHomeTouchListener(BloodSugarHomeFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
