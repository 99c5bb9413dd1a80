package com.daltalix.fhrinstruments.angle.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.WecomeActivity_;
import com.daltalix.fhrinstruments.monitor.activity.BloodSugarLow4Point3Activity_;
import com.daltalix.fhrinstruments.monitor.activity.UrineActivity_;
import com.daltalix.fhrinstruments.monitor.activity.WeightNewLow4Point3Activity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/** J42: screens from other versions that nothing routes to open with their views bound. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

	@Before
	public void setUp() {
		StubServer.start();
		MeTestSupport.signIn(1);
	}

	private void opens(Class<? extends Activity> screen, int boundId) {
		opens(screen, null, boundId);
	}

	private void opens(Class<? extends Activity> screen, Intent intent, int boundId) {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
		assertNotNull(screen.getSimpleName(), controller.get().findViewById(boundId));
		controller.pause().stop().destroy();
	}

	@Test
	public void open() {
		opens(OximeterRecordActivity_.class, R.id.list_hostory);
		opens(RemonteMoniterApplicationActivity_.class, R.id.myGridViewProject);
		opens(RemoteMonitorAdvisoryActivity_.class, R.id.list_advisory);
		opens(CommentWebActivity_.class, R.id.webview_page);
		opens(WeightNewLow4Point3Activity_.class, R.id.pager);
		opens(TemperatureHistoryActivity_.class, R.id.CalendarView);
		opens(ShowLargePictureAndDeleteActivity_.class, new Intent().putStringArrayListExtra("imgPath",
				new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"))), R.id.viewPager);
		opens(WeightActivity_.class, R.id.weight_value);
		opens(TemperatureActivity_.class, R.id.ble_text);
		opens(BloodpressureActivity_.class, R.id.bp_value);
		opens(OximeterActivity_.class, new Intent().putExtra("TAG", ""), R.id.oxgen_text);
		opens(ActivityWeightHegiht_.class, R.id.height_layout);
		opens(BleScanActivity_.class, R.id.scanlayout);
		opens(WeightHistoryActivity_.class, R.id.mPullToRefreshListView);
		opens(RemoteMonitoringListActivity_.class, R.id.mPullToRefreshListView);
		opens(RemoteMonitoringItemListActivity_.class, R.id.mPullToRefreshListView);
		// Its history page builds BloodSugarChartView, whose hidden colours stop it (README).
		assertThrows(StringIndexOutOfBoundsException.class, () -> {
			Robolectric.buildActivity(BloodSugarLow4Point3Activity_.class).setup();
			MeTestSupport.until(() -> false);
		});
		opens(UrineActivity_.class, R.id.refresh_button);
	}

	@Test
	public void oldWelcomeLeavesAfterThreeSeconds() {
		Activity welcome = Robolectric.buildActivity(WecomeActivity_.class).setup().get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(welcome.isFinishing());
	}
}
