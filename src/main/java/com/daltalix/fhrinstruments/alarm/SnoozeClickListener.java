/*
 * Click handler that calls snooze on the full-screen alert it was built with.
 */
package com.daltalix.fhrinstruments.alarm;

import android.view.View;

class SnoozeClickListener implements View.OnClickListener {
	
	final AlarmAlertFullScreen screen;
	
	SnoozeClickListener(AlarmAlertFullScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onClick(View v) {
		screen.snooze();
	}

}
