/*
 * Hands each broadcast it receives to the alert, together with the KeyguardManager looked up from
 * the receiving context. The intent's action and extras are not read.
 */
package com.daltalix.fhrinstruments.alarm;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AlarmAlertKeyguardReceiver extends BroadcastReceiver {

	final AlarmAlert alert;
	
	AlarmAlertKeyguardReceiver(AlarmAlert alert) {
		this.alert = alert;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		KeyguardManager km =
				(KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		alert.alert(km);
	}
}
