/*
 * Rebuilds Alarm objects from a Parcel through Alarm's parcel constructor, and makes typed arrays
 * as Parcelable requires.
 */
package com.daltalix.fhrinstruments.alarm;

import android.os.Parcel;
import android.os.Parcelable;

final class AlarmCreator implements Parcelable.Creator<Alarm> {

	public Alarm createFromParcel(Parcel p) {
		return new Alarm(p);
	}

	public Alarm[] newArray(int size) {
		return new Alarm[size];
	}
}
