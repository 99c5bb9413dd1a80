/*
 * Checks the battery charge once when a battery broadcast arrives, and warns through the
 * activity's message dialog at 30 percent or less. It then unregisters itself and clears the
 * activity's reference to it.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryLevelReceiver extends BroadcastReceiver {
	final FHRActivity activity;

	BatteryLevelReceiver(FHRActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		int voltage = intent.getExtras().getInt(BatteryManager.EXTRA_LEVEL);
		int maxvoltage = intent.getExtras().getInt(BatteryManager.EXTRA_SCALE);
		// Level 25 on a scale of 50 gives 50.0, while level 30.9 percent is cut to 30 by the cast
		// below and still triggers the warning.
		double power = (double) voltage * 100 / (double) maxvoltage;

		if ((int) power <= 30)
			activity.showMessageDialog(71);

		activity.unregisterReceiver(activity.batteryReceiver);
		activity.batteryReceiver = null;
	}
}
