package com.daltalix.fhrinstruments.alarm;

import android.content.Context;

/**
 * A screen opened from a reminder's notification ends that reminder.
 */
public class AlarmHelper {

	public static void handleAlarm(Context context, int alarmId) {
		AlarmScheduler2.dismissAlarm(context, alarmId);
	}
}
