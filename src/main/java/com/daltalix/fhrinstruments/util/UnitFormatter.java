/*
 * Maps a numeric device type to the unit label shown beside its readings.
 */
package com.daltalix.fhrinstruments.util;

import android.content.Context;

public class UnitFormatter {

	public static String getUnitName(Context context, int bluetoothType) {

		// Stays null for any type outside 1 to 8, so callers must handle a missing unit.
		String unit = null;
		if (bluetoothType == 1) {
			unit = "bpm";
		} else if (bluetoothType == 3) {
			unit = "次/分";
		} else if (bluetoothType == 2) {
			unit = "%";
		} else if (bluetoothType == 6) {
			unit = "mmHg";
		} else if (bluetoothType == 7) {
			unit = "mmol/L";
		} else if (bluetoothType == 4) {
			unit = "℃";
		} else if (bluetoothType == 5) {
			unit = "kg";
		} else if (bluetoothType == 8) {
			unit = "次";
		}

		return unit;

	}

}
