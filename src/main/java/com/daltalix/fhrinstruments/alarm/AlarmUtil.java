package com.daltalix.fhrinstruments.alarm;

import android.content.Context;

import com.daltalix.fhrinstruments.util.PrefsUtils;

/**
 * Reminders belong to one user: a new user starts from the default reminders.
 */
public class AlarmUtil {

	private static final String[] ID_KEYS = { "ALARM_ANTENATAL_ID_1", "ALARM_ANTENATAL_ID_2",
			"ALARM_BREAKFAST_ID", "ALARM_ADD_BREAKFAST_ID", "ALARM_LUNCH_ID", "ALARM_ADD_LUNCH_ID",
			"ALARM_DINNER_ID", "ALARM_ADD_DINNER_ID" };

	/**
	 * Removes every stored reminder and its notification, then, when createDefaults is set,
	 * creates the default meal reminders again.
	 */
	public static void resetAlarms(Context context, boolean createDefaults) {
		for (String key : ID_KEYS) {
			AlarmScheduler2.dismissAlarm(context, PrefsUtils.getInt(context, key));
			PrefsUtils.putInt(context, key, -1);
		}
		context.getContentResolver().delete(AlarmColumns.CONTENT_URI, null, null);
		AlarmScheduler2.cancelAlert(context);
		PrefsUtils.putBoolean(context, "ALARM_BOOLEAN", false);
		PrefsUtils.putBoolean(context, "ALARM_ANTENATAL_BOOLEAN", false);
		if (createDefaults) {
			AlarmScheduler.initDefaultAlarms(context);
		}
	}
}
