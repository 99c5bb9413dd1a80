/*
 * Robolectric tests of the reminder alarms, driven through the app's screens and checked against
 * the alarm shadow, the notification shadow and the alarm rows read back by id. Each test first
 * writes the default reminders with AlarmScheduler.initDefaultAlarms. It then either fires the
 * next scheduled alarm's saved intent through AlarmReceiver by hand, or changes a reminder with a
 * picker dialog or a switch. setUp puts AlarmProvider behind its authority, so both the scheduler
 * and AlarmScheduler2.loadAlarm read the same rows. The ShadowAlarmManager kept in a field answers
 * which alarm is armed next.
 */
package com.daltalix.fhrinstruments.alarm;

import static com.daltalix.fhrinstruments.MeTestSupport.shown;
import static com.daltalix.fhrinstruments.MeTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.Swipe;
import com.daltalix.fhrinstruments.health.activity.AlarmAntenatalActivity_;
import com.daltalix.fhrinstruments.health.activity.AlarmFoodActivity_;
import com.daltalix.fhrinstruments.health.activity.HealthRemindSettingActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.SettingCenterActivity_;
import com.daltalix.fhrinstruments.util.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import server.StubServer;

/** Reminders are set on their screens by tap, fire at their time, show their alert, and settings switch them off. */
@RunWith(RobolectricTestRunner.class)
public class MealReminderTest {

	private Application app;
	private ShadowAlarmManager alarms;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Without this registration, the content resolver would have no provider for
		// AlarmColumns.AUTHORITY in the test runtime, and every load or save of an alarm row would
		// have nowhere to go.
		Robolectric.setupContentProvider(AlarmProvider.class, AlarmColumns.AUTHORITY);
		// peekNextScheduledAlarm on this shadow returns the earliest pending alarm, or null once
		// none is armed, which is what the logout check relies on.
		alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	/** The wheel (hour, minute, day) of the dialog's picker. */
	private static View wheel(Dialog picker, String name) {
		// The picker's wheels are platform views whose ids belong to the "android" package, so
		// they are looked up by name in the system resources, not through R.
		return picker.findViewById(Resources.getSystem().getIdentifier(name, "id", "android"));
	}

	@Test
	public void mealReminderFiresShowsAlertAndLoggingOutDisarmsIt() {
		// the main screen writes the default reminders as it starts; the next one comes due
		AlarmScheduler.initDefaultAlarms(app);
		// The earliest armed default reminder; its PendingIntent still holds the intent
		// AlarmReceiver would be given.
		ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
		Intent fired = shadowOf(next.operation).getSavedIntent();
		Alarm alarm = fired.getParcelableExtra("intent.extra.alarm");
		assertTrue(alarm.daysOfWeek.isRepeating());
		assertTrue(alarm.label.endsWith("时间到啦"));

		// The receiver is called directly with the saved intent, standing in for the alarm going
		// off.
		new AlarmReceiver().onReceive(app, fired);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(nm).getNotification(alarm.id);
		assertNotNull(shown);
		assertEquals(alarm.label, shadowOf(shown).getContentText().toString());
		Intent ring = null;
		// Started services are scanned for the AlarmKlaxon component, and the last match is kept;
		// the null check skips implicit intents that have no component.
		for (Intent started : shadowOf(app).getAllStartedServices()) {
			if (started.getComponent() != null && AlarmKlaxon.class.getName().equals(started.getComponent().getClassName())) {
				ring = started;
			}
		}
		assertNotNull(ring);
		assertEquals("com.daltalix.fhrinstruments.alarm.ALARM_ALERT", ring.getAction());

		AlarmAlert alert = MeTestSupport.open(AlarmAlert.class,
				new Intent(app, AlarmAlert.class).putExtra("intent.extra.alarm", alarm));
		assertEquals(alarm.label, shown((TextView) alert.findViewById(R.id.alarm_label)).getText().toString());
		tap(alert.findViewById(R.id.alarm_dismiss));
		assertTrue(alert.isFinishing());
		// Dismissing the alert also cancels the notification posted under the alarm's id.
		assertNull(shadowOf(nm).getNotification(alarm.id));

		// Logging out in the settings switches every reminder off: nothing is left armed.
		SettingCenterActivity_ settings = MeTestSupport.open(SettingCenterActivity_.class, null);
		tap(settings.findViewById(R.id.logout_button));
		assertNull(alarms.peekNextScheduledAlarm());
	}

	/**
	 * Writes the defaults first so the reminder screen has rows to show, then opens the screen
	 * that tapping the settings item started, using the intent that was captured.
	 */
	private <T extends Activity> T openFromSettings(int item, Class<T> screen) {
		AlarmScheduler.initDefaultAlarms(app);
		HealthRemindSettingActivity_ settings = MeTestSupport.open(HealthRemindSettingActivity_.class, null);
		tap(settings.findViewById(item));
		return MeTestSupport.open(screen, shadowOf(settings).getNextStartedActivity());
	}

	@Test
	public void mealRowsAndSwitchesWorkByTap() {
		AlarmFoodActivity_ food = openFromSettings(R.id.food_alarm_item, AlarmFoodActivity_.class);
		tap(food.findViewById(R.id.rl_lunch));
		Dialog picker = ShadowDialog.getLatestDialog();
		// from 12:00 a finger draws the hour wheel down a number and the minute wheel up three
		View hour = wheel(picker, "hour");
		// One row of a wheel is a third of its height. From 12:00 the hour drag moves one number
		// down to 11, and the minute drag of a full height moves three up to 03, giving the 11:03
		// asserted below.
		Swipe.drag(hour, 0, hour.getHeight() / 3f);
		View minute = wheel(picker, "minute");
		Swipe.drag(minute, 0, -minute.getHeight());
		tap(picker.findViewById(R.id.dialog_confirm_imgbtn));
		assertEquals("11:03", shown((TextView) food.findViewById(R.id.tv_lunch)).getText().toString());
		// The lunch alarm's row id is kept in preferences under this key, so the saved hour and
		// minutes are read back from the provider.
		Alarm lunch = AlarmScheduler2.loadAlarm(app.getContentResolver(), PrefsUtils.getInt(app, "ALARM_LUNCH_ID"));
		assertEquals(11, lunch.hour);
		assertEquals(3, lunch.minutes);

		tap(food.findViewById(R.id.ct_breakfast));
		// The breakfast switch hides and disables the added dinner row but leaves lunch enabled;
		// only the food switch turns lunch off.
		assertEquals(View.GONE, food.findViewById(R.id.rl_dinner_add).getVisibility());
		assertFalse(AlarmScheduler2.loadAlarm(app.getContentResolver(), PrefsUtils.getInt(app, "ALARM_ADD_DINNER_ID")).enabled);
		assertTrue(AlarmScheduler2.loadAlarm(app.getContentResolver(), lunch.id).enabled);
		tap(food.findViewById(R.id.ct_food));
		assertEquals(View.GONE, food.findViewById(R.id.rl_lunch).getVisibility());
		assertFalse(AlarmScheduler2.loadAlarm(app.getContentResolver(), lunch.id).enabled);
	}

	@Test
	public void antenatalReminderIsArmedForTheDayItWasSetFor() {
		AlarmAntenatalActivity_ antenatal = openFromSettings(R.id.antenatal_alarm_item, AlarmAntenatalActivity_.class);
		tap(antenatal.findViewById(R.id.btn_alarm_rl));
		Dialog picker = ShadowDialog.getLatestDialog();
		// the day is turned on five
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, 5);
		View days = wheel(picker, "day");
		// At a third of the height per row, five thirds turns the day wheel forward five days,
		// matching the Calendar moved five days above.
		Swipe.drag(days, 0, -days.getHeight() * 5 / 3f);
		tap(picker.findViewById(R.id.dialog_confirm_imgbtn));
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()),
				shown((TextView) antenatal.findViewById(R.id.alarm_status_text)).getText().toString());

		// The reminder for the day is stored at 10:00:00.000 on the chosen date, so every smaller
		// field is cleared before comparing milliseconds.
		day.set(Calendar.HOUR_OF_DAY, 10);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		assertEquals(day.getTimeInMillis(),
				AlarmScheduler2.loadAlarm(app.getContentResolver(), PrefsUtils.getInt(app, "ALARM_ANTENATAL_ID_1")).time);
		// With the meal reminders off, the first one armed is the day before's, at noon.
		AlarmScheduler.setFoodAlarmsEnabled(app, false);
		AlarmScheduler.setAddFoodAlarmsEnabled(app, false);
		// From 10:00 on the chosen day, minus 22 hours gives 12:00 on the day before.
		day.add(Calendar.HOUR_OF_DAY, 2 - 24);
		assertEquals(day.getTimeInMillis(), alarms.peekNextScheduledAlarm().triggerAtTime);
		// Fired, it rings once with its own message.
		shadowOf(app).clearStartedServices();
		new AlarmReceiver().onReceive(app, shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent());
		assertEquals(1, shadowOf(app).getAllStartedServices().size());
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals("明天要去做产检了哦", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText().toString());
		// a one-time reminder is off once it has rung; the day's own is armed next
		assertFalse(AlarmScheduler2.loadAlarm(app.getContentResolver(), PrefsUtils.getInt(app, "ALARM_ANTENATAL_ID_2")).enabled);
		// The day-before reminder fired at 12:00; adding 22 hours brings the next trigger back to
		// 10:00 on the chosen day.
		assertEquals(day.getTimeInMillis() + 22 * 3600000L, alarms.peekNextScheduledAlarm().triggerAtTime);
	}

	@Test
	public void registeredUsersMealTimesStartFromTheDefaultReminders() {
		StubServer.start();
		// The stub server is stopped in finally so that a failed assertion does not leave it
		// running for later tests.
		try {
			MeTestSupport.signIn(1);
			MeTestSupport.open(MainActivity_.class, null);
			SettingCenterActivity_ settings = MeTestSupport.open(SettingCenterActivity_.class, null);
			MeTestSupport.tap(settings.findViewById(R.id.remind_text));
			HealthRemindSettingActivity_ reminders = MeTestSupport.open(HealthRemindSettingActivity_.class, shadowOf(settings).getNextStartedActivity());
			MeTestSupport.tap(reminders.findViewById(R.id.food_alarm_item));
			AlarmFoodActivity_ food = MeTestSupport.open(AlarmFoodActivity_.class, shadowOf(reminders).getNextStartedActivity());
			MeTestSupport.tap(food.findViewById(R.id.rl_breakfast));
			// The breakfast picker opens at hour 8 for a signed-in user whose main screen has
			// written the default reminders.
			assertEquals(8, ((TimePicker) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_timepicker)).getHour());
		} finally {
			MeTestSupport.closeAll();
			StubServer.stop();
		}
	}
}
