/*
 * Turns Bluetooth LE broadcasts into updates on the blood sugar activity's home fragment. When
 * services are discovered, they are passed on for characteristic discovery. Data packets become a
 * sugar reading. Connect and disconnect events swap the title text and hide or show the hint.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.R;

class BloodSugarBleReceiver extends BroadcastReceiver {
	final BloodSugarActivity activity;

	BloodSugarBleReceiver(BloodSugarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
			activity.bleManager3.discoverCharacteristics(activity.leService.getSupportedGattServices(), true);
		} else if ("ACTION_DATA_AVAILABLE".equals(action)) {
			byte[] data = intent.getExtras().getByteArray("data");
			byte by1 = data[5];
			byte by2 = data[7];
			// Packets whose bytes 5 and 7 are equal are ignored.
			if (by1 != by2) {
				// When byte 4 is 85, the fragment only scrolls back to zero and no value is
				// applied.
				if (data[4] == 85) {
					activity.homeFragment.scrollToValue(0f);
				} else {
					// 16-bit reading divided by 18 (mg/dL to mmol/L)
					float f = (float) ((((data[4] & 0xFF) << 8) + (data[5] & 0xFF)) * 1.0 / 18.0);
					// For example, bytes 4 and 5 of 0x00 and 0x5A form 90, which gives 5.0.
					// Masking with 0xFF keeps bytes above 127 from counting as negative.
					activity.homeFragment.applySugarValue(f);
					activity.homeFragment.scrollToValue(f);
				}
			}
		} else if ("ACTION_GATT_DISCONNECTED".equals(action)) {
			activity.homeFragment.setTitleText(activity.getString(R.string.blood_machine_disconnect));
			activity.homeFragment.setHintVisible(View.VISIBLE);
		} else if ("ACTION_GATT_CONNECTED".equals(action)) {
			activity.homeFragment.setTitleText(activity.getString(R.string.blood_machine_connect));
			activity.homeFragment.setHintVisible(View.GONE);
		}
	}
}
