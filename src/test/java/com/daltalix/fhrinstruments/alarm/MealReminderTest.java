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
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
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

/** J35: reminders are set on their screens by tap, fire at their time, show their alert, and settings switch them off. */
@RunWith(RobolectricTestRunner.class)
public class MealReminderTest {

	private Application app;
	private ShadowAlarmManager alarms;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(AlarmProvider.class, AlarmColumns.AUTHORITY);
		alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void mealReminderFiresShowsAlertAndSettingsCancelIt() {
		AlarmScheduler.initDefaultAlarms(app);
		// The breakfast reminder is moved to the minute after now, as AlarmFoodActivity does.
		Calendar soon = Calendar.getInstance();
		soon.add(Calendar.MINUTE, 1);
		int id = PrefsUtils.getInt(app, "ALARM_BREAKFAST_ID");
		AlarmScheduler.createAlarm(app, true, id, soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE), "你的早餐时间到啦");

		ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
		assertNotNull(next);
		Intent fired = shadowOf(next.operation).getSavedIntent();
		Alarm alarm = fired.getParcelableExtra("intent.extra.alarm");
		assertEquals(id, alarm.id);
		assertEquals("你的早餐时间到啦", alarm.label);
		assertTrue(alarm.daysOfWeek.isRepeating());

		new AlarmReceiver().onReceive(app, fired);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(nm).getNotification(id);
		assertNotNull(shown);
		assertEquals("你的早餐时间到啦", shadowOf(shown).getContentText().toString());
		Intent ring = null;
		for (Intent started : shadowOf(app).getAllStartedServices()) {
			if (started.getComponent() != null && AlarmKlaxon.class.getName().equals(started.getComponent().getClassName())) {
				ring = started;
			}
		}
		assertNotNull(ring);
		assertEquals("com.daltalix.fhrinstruments.alarm.ALARM_ALERT", ring.getAction());

		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class,
				new Intent(app, AlarmAlert.class).putExtra("intent.extra.alarm", alarm)).setup().get();
		assertEquals("你的早餐时间到啦", shown((TextView) alert.findViewById(R.id.alarm_label)).getText().toString());
		tap(alert.findViewById(R.id.alarm_dismiss));
		assertTrue(alert.isFinishing());
		assertNull(shadowOf(nm).getNotification(id));

		// Settings switch every reminder off: nothing is left armed.
		AlarmScheduler.setAllAlarmsEnabled(app, false);
		assertNull(alarms.peekNextScheduledAlarm());
	}

	@Test
	public void oneShotReminderIsDisabledOnceFired() {
		PrefsUtils.putString(app, "今天要去做产检了哦", "今天要去做产检了哦");
		AlarmScheduler.createAlarm(app, false, -1, 10, 0, "今天要去做产检了哦");
		assertEquals(PrefsUtils.getInt(app, "ALARM_ANTENATAL_ID_1"),
				((Alarm) shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent()
						.getParcelableExtra("intent.extra.alarm")).id);
		Intent fired = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
		Alarm alarm = fired.getParcelableExtra("intent.extra.alarm");
		new AlarmReceiver().onReceive(app, fired);
		assertEquals(false, AlarmScheduler2.loadAlarm(app.getContentResolver(), alarm.id).enabled);
		assertNull(alarms.peekNextScheduledAlarm());
	}

	private <T extends Activity> T openFromSettings(int item, Class<T> screen) {
		AlarmScheduler.initDefaultAlarms(app);
		HealthRemindSettingActivity_ settings = Robolectric.buildActivity(HealthRemindSettingActivity_.class).setup().get();
		tap(settings.findViewById(item));
		return Robolectric.buildActivity(screen, shadowOf(settings).getNextStartedActivity()).setup().get();
	}

	@Test
	public void mealRowsAndSwitchesWorkByTap() {
		AlarmFoodActivity_ food = openFromSettings(R.id.food_alarm_item, AlarmFoodActivity_.class);
		tap(food.findViewById(R.id.rl_lunch));
		Dialog picker = ShadowDialog.getLatestDialog();
		TimePicker time = picker.findViewById(R.id.dialog_timepicker);
		time.setHour(11);
		time.setMinute(30);
		tap(picker.findViewById(R.id.dialog_confirm_imgbtn));
		assertEquals("11:30", shown((TextView) food.findViewById(R.id.tv_lunch)).getText().toString());
		Alarm lunch = AlarmScheduler2.loadAlarm(app.getContentResolver(), PrefsUtils.getInt(app, "ALARM_LUNCH_ID"));
		assertEquals(11, lunch.hour);
		assertEquals(30, lunch.minutes);

		tap(food.findViewById(R.id.ct_breakfast));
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
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, 5);
		((DatePicker) picker.findViewById(R.id.dialog_datepicker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
				day.get(Calendar.DAY_OF_MONTH));
		tap(picker.findViewById(R.id.dialog_confirm_imgbtn));
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()),
				shown((TextView) antenatal.findViewById(R.id.alarm_status_text)).getText().toString());

		day.set(Calendar.HOUR_OF_DAY, 10);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		assertEquals(day.getTimeInMillis(),
				AlarmScheduler2.loadAlarm(app.getContentResolver(), PrefsUtils.getInt(app, "ALARM_ANTENATAL_ID_1")).time);
		// With the meal reminders off, the first one armed is the day before's, at noon.
		AlarmScheduler.setFoodAlarmsEnabled(app, false);
		AlarmScheduler.setAddFoodAlarmsEnabled(app, false);
		day.add(Calendar.HOUR_OF_DAY, 2 - 24);
		assertEquals(day.getTimeInMillis(), alarms.peekNextScheduledAlarm().triggerAtTime);
		// Fired, it rings once with its own message.
		shadowOf(app).clearStartedServices();
		new AlarmReceiver().onReceive(app, shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent());
		assertEquals(1, shadowOf(app).getAllStartedServices().size());
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals("明天要去做产检了哦", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText().toString());
	}

	@Test
	public void registeredUsersMealTimesStartFromTheDefaultReminders() {
		StubServer.start();
		try {
			MeTestSupport.signIn(1);
			MeTestSupport.open(MainActivity_.class, null);
			SettingCenterActivity_ settings = MeTestSupport.open(SettingCenterActivity_.class, null);
			MeTestSupport.tap(settings.findViewById(R.id.remind_text));
			HealthRemindSettingActivity_ reminders = MeTestSupport.open(HealthRemindSettingActivity_.class, shadowOf(settings).getNextStartedActivity());
			MeTestSupport.tap(reminders.findViewById(R.id.food_alarm_item));
			AlarmFoodActivity_ food = MeTestSupport.open(AlarmFoodActivity_.class, shadowOf(reminders).getNextStartedActivity());
			MeTestSupport.tap(food.findViewById(R.id.rl_breakfast));
			assertEquals(8, ((TimePicker) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_timepicker)).getHour());
		} finally {
			MeTestSupport.closeAll();
			StubServer.stop();
		}
	}
}
