/*
 * One reminder's settings: its id, whether it is enabled, the time of day, repeat days, the next
 * alarm time, vibration, a label, the alert sound and a silent flag. An Alarm can be built with
 * defaults, from a cursor row whose columns follow AlarmColumns.PROJECTION, or from a Parcel.
 * writeToParcel writes the fields in the exact order that the Parcel constructor reads them.
 */
package com.daltalix.fhrinstruments.alarm;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

/**
 * One reminder, as stored in the AlarmColumns provider.
 */
public final class Alarm implements Parcelable {

	/**
	 * Android uses CREATOR to rebuild Alarm objects passed in intent extras.
	 */
	public static final Parcelable.Creator<Alarm> CREATOR = new AlarmCreator();

	public int id;
	public boolean enabled;
	public int hour;
	public int minutes;
	public RepeatDays daysOfWeek;
	public long time;
	public boolean vibrate;
	public String label;
	public Uri alert;
	public boolean silent;

	public Alarm() {
		// The defaults are id -1, the current hour and minute, vibrate on, no repeat days and the
		// default alarm ringtone; enabled and silent stay false.
		id = -1;
		Calendar c = Calendar.getInstance();
		hour = c.get(Calendar.HOUR_OF_DAY);
		minutes = c.get(Calendar.MINUTE);
		vibrate = true;
		daysOfWeek = new RepeatDays(0);
		alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
	}

	public Alarm(Cursor c) {
		id = c.getInt(AlarmColumns.ID_INDEX);
		// Only a stored 1 counts as true, so any other integer reads as false; vibrate works the
		// same way.
		enabled = c.getInt(AlarmColumns.ENABLED_INDEX) == 1;
		hour = c.getInt(AlarmColumns.HOUR_INDEX);
		minutes = c.getInt(AlarmColumns.MINUTES_INDEX);
		daysOfWeek = new RepeatDays(c.getInt(AlarmColumns.DAYS_OF_WEEK_INDEX));
		time = c.getLong(AlarmColumns.ALARM_TIME_INDEX);
		vibrate = c.getInt(AlarmColumns.VIBRATE_INDEX) == 1;
		label = c.getString(AlarmColumns.MESSAGE_INDEX);
		String alertString = c.getString(AlarmColumns.ALERT_INDEX);
		// The literal "silent" sets silent and leaves alert null.
		if ("silent".equals(alertString)) {
			silent = true;
		} else {
			if (alertString != null && alertString.length() != 0) {
				alert = Uri.parse(alertString);
			}
			if (alert == null) {
				alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
			}
		}
	}

	/**
	 * The read order must match writeToParcel field by field, or every later value is read into
	 * the wrong field.
	 */
	public Alarm(Parcel p) {
		id = p.readInt();
		enabled = p.readInt() == 1;
		hour = p.readInt();
		minutes = p.readInt();
		daysOfWeek = new RepeatDays(p.readInt());
		time = p.readLong();
		vibrate = p.readInt() == 1;
		label = p.readString();
		// A null class loader means the default one is used to rebuild the Uri.
		alert = (Uri) p.readParcelable(null);
		silent = p.readInt() == 1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		p.writeInt(id);
		p.writeInt(enabled ? 1 : 0);
		p.writeInt(hour);
		p.writeInt(minutes);
		p.writeInt(daysOfWeek.getBits());
		p.writeLong(time);
		p.writeInt(vibrate ? 1 : 0);
		p.writeString(label);
		p.writeParcelable(alert, flags);
		p.writeInt(silent ? 1 : 0);
	}
}
