package com.daltalix.fhrinstruments.alarm;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

/**
 * The reminder shown while the phone is unlocked. When the screen goes off and the keyguard
 * comes back, it hands over to the full-screen alert.
 */
public class AlarmAlert extends AlarmAlertFullScreen {

	/** Delay before the keyguard is checked again after the screen went off. */
	private static final long KEYGUARD_DELAY = 500;

	private final Handler handler = new AlarmAlertHandler(this);
	private BroadcastReceiver screenOffReceiver;
	private boolean checkPending;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (alarm == null) {
			return;
		}
		screenOffReceiver = new AlarmAlertKeyguardReceiver(this);
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	void alert(KeyguardManager km) {
		boolean recheck = checkPending;
		checkPending = false;
		if (km.inKeyguardRestrictedInputMode()) {
			Intent fullScreen = new Intent(this, AlarmAlertFullScreen.class);
			fullScreen.putExtra("intent.extra.alarm", alarm);
			fullScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(fullScreen);
			dismissOnFinish = false;
			finish();
		} else if (!recheck) {
			// The keyguard may lock a moment after the screen went off: look once more.
			checkPending = true;
			handler.sendMessageDelayed(handler.obtainMessage(0, km), KEYGUARD_DELAY);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeMessages(0);
		if (screenOffReceiver != null) {
			unregisterReceiver(screenOffReceiver);
		}
	}
}
