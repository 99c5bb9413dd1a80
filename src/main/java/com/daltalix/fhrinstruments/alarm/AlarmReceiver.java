/*
 * Handles reminder broadcasts. The two cancel actions reschedule or dismiss and then return, and
 * "alarm_killed" is dropped. Every other action must carry an Alarm extra. That alarm is disabled
 * if one-shot or rescheduled if repeating, and skipped if it is more than 30 minutes late.
 * Otherwise it is shown. showAlarm picks a dialog, an activity or a notification, and always
 * starts AlarmKlaxon. Other stored alarms due at the same moment are shown in the same pass:
 * antenatal ones by exact millisecond time, meal ones by formatted clock time.
 */
package com.daltalix.fhrinstruments.alarm;

import com.daltalix.fhrinstruments.R;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.daltalix.fhrinstruments.angle.activity.RecordFragmentActivity;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.widget.Dialog.TextDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("alarm_killed".equals(intent.getAction())) {
			return;
		} else if ("cancel_snooze".equals(intent.getAction())) {
			AlarmScheduler2.scheduleNextAlarm(context);
			return;
		} else if ("cancel_aralrm".equals(intent.getAction())) {
			// A missing extra gives -1, which is passed to dismissAlarm unchanged.
			AlarmScheduler2.dismissAlarm(context,
					intent.getIntExtra("alarm_id", -1));// stop alarm
			return;
		} else if ("com.daltalix.fhrinstruments.alarm.ALARM_ALERT".equals(intent.getAction())) {
		}

		// Both the ALARM_ALERT action and any unrecognised action reach this point, so both need
		// the alarm as a Parcelable extra.
		Alarm alarm = intent.getParcelableExtra("intent.extra.alarm");

		if (alarm == null) {
			Log.e("健康提醒======", "Failed to parse the alarm from the intent");
			AlarmScheduler2.scheduleNextAlarm(context);
			return;
		}

		// a one-shot alarm is disabled, a repeating one is scheduled again
		if (!alarm.daysOfWeek.isRepeating()) {
			// Disabling or rescheduling happens before the staleness check below, so a stale alarm
			// is still disabled or rescheduled even though it is not shown.
			AlarmScheduler2.setAlarmEnabled(context, alarm.id, false);
		} else {
			AlarmScheduler2.scheduleNextAlarm(context);// schedule next alarm
		}

		long current = System.currentTimeMillis();
		// The grace period is 30 * 60 * 1000 = 1,800,000 ms. For an alarm at 09:00, a broadcast at
		// 09:29 is shown and one at 09:31 is ignored.
		if (current > alarm.time + 30 * 60 * 1000) {
			Log.e("健康提醒======", "Ignoring stale alarm");
			return;
		}

		ScreenWaker.wake(context);

		// Close dialogs and window shade.
		context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

		KeyguardManager km = (KeyguardManager) context
				.getSystemService(Context.KEYGUARD_SERVICE);
		// A locked keyguard selects the full-screen variant. The chosen class is used only when
		// showAlarm takes its foreground-activity branch.
		Class alertClass = (km.inKeyguardRestrictedInputMode()) ? AlarmAlertFullScreen.class
				: AlarmAlert.class;
		showAlarm(context, alarm, alertClass);

		// The id check stops the alarm that fired from being shown a second time when it is itself
		// one of the stored antenatal alarms.
		Alarm antenatalAlarm = findAlarmByTime(context, alarm.time);
		if (antenatalAlarm != null && antenatalAlarm.id != alarm.id) {
			showAlarm(context, antenatalAlarm, alertClass);
		}
		// Meal alarms set for the same clock time as this one are shown too. The same alertClass
		// is reused for every extra alarm.
		List<Alarm> repeatAlarm = findMealAlarms(context, alarm);
		for (Alarm a : repeatAlarm) {
			Logger.error("时间一致闹钟：" + a.label);
			showAlarm(context, a, alertClass);
		}
	}

	/**
	 * Picks one of three displays. If RecordFragmentActivity is in front, a dialog opens on its
	 * instance and notVoice is set. If the app is in the foreground, alertClass is started as an
	 * activity; FLAG_ACTIVITY_NEW_TASK is needed because a receiver context is not an activity.
	 * Otherwise a notification is posted.
	 */
	private void showAlarm(Context context, Alarm alarm, Class alertClass) {
		boolean notVoice = false;
		if (RecordFragmentActivity.isFront) {
			notVoice = true;
			new TextDialog(RecordFragmentActivity.instance, alarm.label).show();
		} else {
			if (AlarmScheduler2.isAppForeground(context)) {
				Intent fullScreenIntent = new Intent(context, alertClass);
				fullScreenIntent.putExtra("intent.extra.alarm", alarm);
				fullScreenIntent.setFlags(
						Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				context.startActivity(fullScreenIntent);
			} else {
				notifyAlarm(context, alarm);
			}
		}
		// The klaxon service is started in every branch. notVoice tells it whether the dialog
		// branch was taken.
		Intent playAlarm = new Intent("com.daltalix.fhrinstruments.alarm.ALARM_ALERT").setClass(context, AlarmKlaxon.class);
		playAlarm.putExtra("intent.extra.alarm", alarm);
		playAlarm.putExtra("notVoice", notVoice);
		context.startService(playAlarm);
	}

	/**
	 * Shows the alarm as a notification when the app is not in the foreground
	 */
	private void notifyAlarm(Context context, Alarm alarm) {
		// alarm.id serves as both PendingIntent request codes and as the notification id. Each
		// alarm therefore gets its own intents, and a repeat of the same alarm replaces its
		// earlier notification.
		NotificationManager nm = AlarmScheduler2.getNotificationManager(context);
		PendingIntent pendingIntent = PendingIntent.getActivity(context,
				alarm.id,
				AlarmScheduler.buildAlarmIntent(context, alarm),
				0);
		// Swiping the notification away sends "cancel_aralrm" with this alarm's id back to this
		// receiver, which dismisses the alarm.
		PendingIntent pCancel = PendingIntent.getBroadcast(context, alarm.id,
				new Intent(context, AlarmReceiver.class).setAction(
						"cancel_aralrm").putExtra("alarm_id", alarm.id),
				0);
		Notification n = new Notification.Builder(context).setSmallIcon(
				R.drawable.ic_launcher) /* icon */
		.setTicker("天使医生有提醒!") /* tickerText */
		.setContentTitle("天使医生提醒您:")
		// message title
				.setContentText(alarm.label) // message content
				.setContentIntent(pendingIntent) /* content intent */
				.setDeleteIntent(pCancel).getNotification();

		// With auto-cancel, tapping the notification removes it as the content intent opens.
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		nm.notify(alarm.id, n);
	}

	/**
	 * Compares the exact millisecond time against the two stored antenatal times. Slot 1 is
	 * checked first, so it wins if both match; null is returned when neither matches.
	 */
	private Alarm findAlarmByTime(Context context, long time) {
		Logger.error("time= " + time);
		Logger.error("产检提醒时间 10="
				+ PrefsUtils.getLong(context, "ALARM_ANTENATAL_TIME_1"));
		Logger.error("产检提醒时间 12="
				+ PrefsUtils.getLong(context, "ALARM_ANTENATAL_TIME_2"));
		Logger.error("闹钟1= "
				+ PrefsUtils.getInt(context, "ALARM_ANTENATAL_ID_1"));
		Logger.error("闹钟2= "
				+ PrefsUtils.getInt(context, "ALARM_ANTENATAL_ID_2"));
		if (PrefsUtils.getLong(context, "ALARM_ANTENATAL_TIME_1") == time) {
			return AlarmScheduler2.loadAlarm(context.getContentResolver(),
					PrefsUtils.getInt(context, "ALARM_ANTENATAL_ID_1"));
		} else if (PrefsUtils.getLong(context, "ALARM_ANTENATAL_TIME_2") == time) {
			return AlarmScheduler2.loadAlarm(context.getContentResolver(),
					PrefsUtils.getInt(context, "ALARM_ANTENATAL_ID_2"));
		}
		return null;
	}

	/**
	 * Collects meal alarms whose stored time string equals this alarm's formatted time, so
	 * DateUtil.formatTime must produce the same form as the stored values, such as "8:00". A group
	 * is checked only while its enable flag is on. An entry is skipped when its label is the
	 * firing alarm's own label, which avoids showing that alarm twice. Example: lunch and the
	 * midday snack are both stored as "12:00" and the lunch alarm fires, so only the snack alarm
	 * is added.
	 */
	private List<Alarm> findMealAlarms(Context context, Alarm alarm) {
		List<Alarm> reapetAlarm = new ArrayList<Alarm>();
		String time = DateUtil.formatTime(alarm.time);
		if (PrefsUtils.getBoolean(context, "ALARM_FOOD_BOOLEAN")) {
			if (!"你的早餐时间到啦".equals(alarm.label)
					&& PrefsUtils.getString(context, "ALARM_BREAKFAST_TIME")
							.equals(time)) {
				reapetAlarm.add(AlarmScheduler2.loadAlarm(
						context.getContentResolver(), PrefsUtils.getInt(
								context, "ALARM_BREAKFAST_ID")));
			}
			if (!"你的午餐时间到啦".equals(alarm.label)
					&& PrefsUtils.getString(context, "ALARM_LUNCH_TIME")
							.equals(time)) {
				reapetAlarm.add(AlarmScheduler2.loadAlarm(
						context.getContentResolver(),
						PrefsUtils.getInt(context, "ALARM_LUNCH_ID")));
			}
			if (!"你的晚餐时间到啦".equals(alarm.label)
					&& PrefsUtils.getString(context, "ALARM_DINNER_TIME")
							.equals(time)) {
				reapetAlarm.add(AlarmScheduler2.loadAlarm(
						context.getContentResolver(),
						PrefsUtils.getInt(context, "ALARM_DINNER_ID")));
			}
		}
		if (PrefsUtils.getBoolean(context, "ALARM_ADD_FOOD_BOOLEAN")) {
			if (!"早上加餐时间到啦".equals(alarm.label)
					&& PrefsUtils.getString(context,
							"ALARM_ADD_BREAKFAST_TIME").equals(time)) {
				reapetAlarm.add(AlarmScheduler2.loadAlarm(
						context.getContentResolver(), PrefsUtils.getInt(
								context, "ALARM_ADD_BREAKFAST_ID")));
			}
			if (!"中午加餐时间到啦".equals(alarm.label)
					&& PrefsUtils.getString(context, "ALARM_ADD_LUNCH_TIME")
							.equals(time)) {
				reapetAlarm.add(AlarmScheduler2.loadAlarm(
						context.getContentResolver(), PrefsUtils.getInt(
								context, "ALARM_ADD_LUNCH_ID")));
			}
			if (!"晚上加餐时间到啦".equals(alarm.label)
					&& PrefsUtils.getString(context, "ALARM_ADD_DINNER_TIME")
							.equals(time)) {
				reapetAlarm.add(AlarmScheduler2.loadAlarm(
						context.getContentResolver(), PrefsUtils.getInt(
								context, "ALARM_ADD_DINNER_ID")));
			}
		}
		// Reversal puts later-checked entries first: snacks before main meals, and dinner before
		// lunch before breakfast.
		Collections.reverse(reapetAlarm);
		return reapetAlarm;
	}
}
