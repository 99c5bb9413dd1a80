package com.daltalix.fhrinstruments.alarm;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

/**
 * Shows a fired reminder over the lock screen, with snooze and dismiss.
 */
public class AlarmAlertFullScreen extends Activity {

	/** Minutes a snoozed reminder waits. */
	private static final int SNOOZE_MINUTES = 10;

	Alarm alarm;

	/** False when the screen only hands over to another alert screen. */
	boolean dismissOnFinish = true;

	private BroadcastReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alarm = getIntent().getParcelableExtra("intent.extra.alarm");
		if (alarm == null) {
			dismissOnFinish = false;
			super.finish();
			return;
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window win = getWindow();
		win.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		setContentView(R.layout.alarm_alert);
		((TextView) findViewById(R.id.alarm_label)).setText(alarm.label);
		findViewById(R.id.alarm_snooze).setOnClickListener(new SnoozeClickListener(this));
		findViewById(R.id.alarm_dismiss).setOnClickListener(new DismissClickListener(this));

		receiver = new FullScreenAlarmReceiver(this);
		IntentFilter filter = new IntentFilter("alarm_killed");
		filter.addAction("com.daltalix.fhrinstruments.alarm.ALARM_SNOOZE");
		filter.addAction("com.daltalix.fhrinstruments.alarm.ALARM_DISMISS");
		registerReceiver(receiver, filter);
	}

	/**
	 * Rings the same reminder again SNOOZE_MINUTES from now and closes the screen.
	 */
	void snooze() {
		if (alarm != null) {
			alarm.time = System.currentTimeMillis() + SNOOZE_MINUTES * 60 * 1000;
			Intent intent = new Intent("com.daltalix.fhrinstruments.alarm.ALARM_ALERT");
			intent.putExtra("intent.extra.alarm", alarm);
			PendingIntent sender = PendingIntent.getBroadcast(this, alarm.id, intent,
					PendingIntent.FLAG_CANCEL_CURRENT);
			AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
			am.set(AlarmManager.RTC_WAKEUP, alarm.time, sender);
		}
		finish();
	}

	/**
	 * Closing the screen ends the reminder: the ringing stops and its notification goes.
	 */
	@Override
	public void finish() {
		if (dismissOnFinish && alarm != null) {
			AlarmScheduler2.dismissAlarm(this, alarm.id);
		}
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}
}
