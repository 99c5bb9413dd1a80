/*
 * Click handler that only finishes the full-screen alert activity it was built with.
 */
package com.daltalix.fhrinstruments.alarm;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	
	final AlarmAlertFullScreen screen;
	
	DismissClickListener(AlarmAlertFullScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onClick(View v) {
		screen.finish();
	}

}
