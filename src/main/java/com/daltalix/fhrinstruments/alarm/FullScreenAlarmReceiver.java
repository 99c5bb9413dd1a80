/*
 * Lets broadcasts control a full-screen alert. The snooze action snoozes it and the dismiss action
 * finishes it. Any other action finishes it only when the intent's Alarm extra has the same id as
 * the screen's alarm.
 */
package com.daltalix.fhrinstruments.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FullScreenAlarmReceiver extends BroadcastReceiver {
	
	final AlarmAlertFullScreen screen;
	
	FullScreenAlarmReceiver(AlarmAlertFullScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.daltalix.fhrinstruments.alarm.ALARM_SNOOZE")) {
			screen.snooze();
		} else if (action.equals("com.daltalix.fhrinstruments.alarm.ALARM_DISMISS")) {
			screen.finish();
		} else {
			Alarm alarm = intent.getParcelableExtra("intent.extra.alarm");
			// A missing extra, or one for a different alarm, leaves the screen open.
			if (alarm != null && screen.alarm.id == alarm.id) {
				screen.finish();
			}
		}
	}
}
