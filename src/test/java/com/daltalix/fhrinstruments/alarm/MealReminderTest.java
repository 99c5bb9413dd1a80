package com.daltalix.fhrinstruments.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.util.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/** J35: a meal reminder is set, fires at its time, shows its alert, and settings switch it off. */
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
		assertEquals("你的早餐时间到啦", ((TextView) alert.findViewById(R.id.alarm_label)).getText().toString());
		alert.findViewById(R.id.alarm_dismiss).performClick();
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
}
