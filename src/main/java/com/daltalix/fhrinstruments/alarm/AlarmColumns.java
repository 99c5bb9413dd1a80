/*
 * The provider's authority, its alarm URI, the column names, a default sort order and a fixed
 * projection, together with the cursor index of each projected column. Alarm(Cursor) reads columns
 * by these indices, so a cursor given to it must be queried with PROJECTION.
 */
package com.daltalix.fhrinstruments.alarm;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The columns of the alarms table that {@link AlarmProvider} serves.
 */
public final class AlarmColumns implements BaseColumns {

	public static final String AUTHORITY = "com.daltalix.fhrinstruments.alarm";

	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/alarm");

	public static final String HOUR = "hour";
	public static final String MINUTES = "minutes";
	public static final String DAYS_OF_WEEK = "daysofweek";
	public static final String ALARM_TIME = "alarmtime";
	public static final String ENABLED = "enabled";
	public static final String VIBRATE = "vibrate";
	public static final String MESSAGE = "message";
	public static final String ALERT = "alert";

	/**
	 * ASC here applies only to minutes; hour falls back to SQL's default ascending order, so rows
	 * sort by hour and then by minute.
	 */
	public static final String DEFAULT_SORT_ORDER = HOUR + ", " + MINUTES + " ASC";

	public static final String[] PROJECTION = new String[] {
			_ID, HOUR, MINUTES, DAYS_OF_WEEK, ALARM_TIME, ENABLED, VIBRATE, MESSAGE, ALERT };

	/**
	 * Each index is the column's place in PROJECTION; reordering PROJECTION means updating these
	 * to match.
	 */
	static final int ID_INDEX = 0;
	static final int HOUR_INDEX = 1;
	static final int MINUTES_INDEX = 2;
	static final int DAYS_OF_WEEK_INDEX = 3;
	static final int ALARM_TIME_INDEX = 4;
	static final int ENABLED_INDEX = 5;
	static final int VIBRATE_INDEX = 6;
	static final int MESSAGE_INDEX = 7;
	static final int ALERT_INDEX = 8;

	private AlarmColumns() {
	}
}
