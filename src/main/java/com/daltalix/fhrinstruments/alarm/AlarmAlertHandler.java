/*
 * Passes each message on to the alert, reading the message's obj as the KeyguardManager, so
 * senders must put one there.
 */
package com.daltalix.fhrinstruments.alarm;

import android.app.KeyguardManager;
import android.os.Handler;
import android.os.Message;

class AlarmAlertHandler extends Handler {
	
	final AlarmAlert alert;
	
	AlarmAlertHandler(AlarmAlert alert) {
		this.alert = alert;
	}
	
	@Override
	public void handleMessage(Message msg) {
		alert.alert((KeyguardManager) msg.obj);
	}
}
