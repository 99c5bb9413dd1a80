package com.daltalix.fhrinstruments.monitor.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.shown;
import static com.daltalix.fhrinstruments.MeTestSupport.tap;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TabHost;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.angle.activity.GlucoseActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/** The glucose meter's frame gives the reading in mmol/L, which is saved. */
@RunWith(RobolectricTestRunner.class)
public class BloodSugarMeterTest {

	@Before
	public void setUp() {
		StubServer.start();
		MeTestSupport.signIn(1);
	}

	@After
	public void tearDown() {
		MeTestSupport.closeAll();
		StubServer.stop();
	}

	@Test
	public void meterReadingIsShownAndSaved() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
		ActivityController<BloodSugarActivity_> controller = Robolectric.buildActivity(BloodSugarActivity_.class);
		// The history tab's day page builds BloodSugarChartView, whose colours are hidden (empty) in
		// the first commit: it stops there as soon as the days arrive, as the README says.
		assertThrows(StringIndexOutOfBoundsException.class, () -> {
			controller.setup();
			until(() -> false);
		});
		BloodSugarActivity_ screen = controller.get();

		// 101 mg/dL in bytes 4-5 is 101 / 18 = 5.6 mmol/L.
		app.sendBroadcast(new Intent("ACTION_DATA_AVAILABLE").putExtra("data",
				new byte[]{0x55, 0x00, 0x01, 0x02, 0x00, 101, 0x00, 0x03}));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5.6f, screen.homeFragment.getSugarValue(), 0.001f);

		tap(screen.findViewById(R.id.btnSubmit));
		until(() -> StubServer.store().list("sugar_records").size() > 0);
		assertEquals("5.6", StubServer.store().list("sugar_records").get(0).getAsJsonObject()
				.get("average_value").getAsString());
		// The screen turns itself to the history page below the entry page, which shows its day row.
		until(() -> screen.pager.getCurrentItem() == 1);
		BloodPressureMeterTest.settle(screen.pager);
		shown(screen.findViewById(R.id.date_text));
		shown(screen.findViewById(R.id.btn_previous));
		shown(screen.findViewById(R.id.nav_container));

		// The history, opened from the title bar, deletes the reading by a long press on its row.
		tap(screen.findViewById(R.id.right));
		BloodSugarHistoryActivity_ history = MeTestSupport.open(BloodSugarHistoryActivity_.class, shadowOf(screen).getNextStartedActivity());
		UrineAnalyserTest.longPressDeletes(history.historyList.getRefreshableView(), "sugar_records");
	}

	@Test
	public void olderGlucoseScreenSwitchesDayWeekAndMonth() {
		GlucoseActivity_ screen = MeTestSupport.open(GlucoseActivity_.class, null);
		shown(screen.findViewById(R.id.glucose_day_date));
		tap(screen.findViewById(R.id.tab_week));
		assertEquals("week", ((TabHost) screen.findViewById(android.R.id.tabhost)).getCurrentTabTag());
		tap(screen.findViewById(R.id.tab_month));
		assertEquals("month", ((TabHost) screen.findViewById(android.R.id.tabhost)).getCurrentTabTag());
	}
}
