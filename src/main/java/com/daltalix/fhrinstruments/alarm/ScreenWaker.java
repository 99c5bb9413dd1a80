package com.daltalix.fhrinstruments.alarm;

import android.content.Context;
import android.os.PowerManager;

/**
 * Turns the screen on for a fired reminder and keeps it on for a minute.
 */
public class ScreenWaker {

	private static final long WAKE_TIME = 60 * 1000;

	private static PowerManager.WakeLock wakeLock;

	public static void wake(Context context) {
		if (wakeLock != null && wakeLock.isHeld()) {
			return;
		}
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
				| PowerManager.ON_AFTER_RELEASE, "health:alarm");
		wakeLock.acquire(WAKE_TIME);
	}
}
