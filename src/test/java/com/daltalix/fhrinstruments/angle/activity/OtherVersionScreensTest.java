package com.daltalix.fhrinstruments.angle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.RemoteMonitor.activity.RealTimeMonitorListActivity_;
import com.daltalix.fhrinstruments.WecomeActivity_;
import com.daltalix.fhrinstruments.activity.HowToFindFHRActivity_;
import com.daltalix.fhrinstruments.bean.response.Address;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.fragment.FetalHeartRecordingTest;
import com.daltalix.fhrinstruments.monitor.activity.BloodSugarLow4Point3Activity_;
import com.daltalix.fhrinstruments.monitor.activity.UrineActivity_;
import com.daltalix.fhrinstruments.monitor.activity.WeightNewLow4Point3Activity_;
import com.daltalix.fhrinstruments.service.UploadFHRService;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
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

	@After
	public void tearDown() {
		MeTestSupport.closeAll();
		StubServer.stop();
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

	@Test
	public void recordScreenOpensFromTheRealTimeListAndRecords() throws Exception {
		FetalHeartRecordingTest.Doppler doppler = new FetalHeartRecordingTest.Doppler(140);
		ShadowAudioRecord.setSource(doppler);
		try {
			DBHelper db = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBHelper.class);
			db.getDao(Recorders.class).deleteBuilder().delete();
			Address address = new Address();
			address.host = "monitor.api.example";
			address.port = "7008";
			RealTimeMonitorListActivity_ list = MeTestSupport.open(RealTimeMonitorListActivity_.class,
					new Intent().putExtra("consumer_id", 1).putExtra("address", address));
			((CheckBox) list.findViewById(R.id.agree_checkbox)).setChecked(true);
			list.findViewById(R.id.submit_button).performClick();
			Intent toRecord = MeTestSupport.shadow(list).getNextStartedActivity();
			assertEquals(RecordFragmentActivity_.class.getName(), toRecord.getComponent().getClassName());

			// The Doppler is plugged in, so the recorder shows rather than the prepare view.
			((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
			RecordFragmentActivity_ screen = MeTestSupport.open(RecordFragmentActivity_.class, toRecord);
			assertTrue(screen.getHomeFragment().isHidden());
			screen.findViewById(R.id.startButton).performClick();
			doppler.feed(20);
			screen.findViewById(R.id.actionButton).performClick();
			// The save dialog: "保存" keeps the recording.
			TextView save = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cancel_jumper);
			assertEquals("保存", save.getText().toString());
			save.performClick();
			MeTestSupport.until(() -> {
				try {
					return db.getDao(Recorders.class).countOf() == 1;
				} catch (java.sql.SQLException e) {
					return false;
				}
			});
			assertTrue(db.getDao(Recorders.class).queryForAll().get(0).average > 100);
		} finally {
			MeTestSupport.closeAll();
			ShadowAudioRecord.clearSource();
		}
	}

	@Test
	public void fetalHeartGuideShowsItsSteps() {
		HowToFindFHRActivity_ guide = MeTestSupport.open(HowToFindFHRActivity_.class, null);
		ListView steps = (ListView) guide.findViewById(R.id.listView);
		MeTestSupport.until(() -> steps.getAdapter() != null);
		assertEquals(5, steps.getAdapter().getCount());
		MeTestSupport.closeAll();
	}

	@Test
	public void oldRemoteMonitoringIsReportedOnceItsProjectIsMeasured() {
		RemonteMoniterApplicationActivity_ apply = MeTestSupport.open(RemonteMoniterApplicationActivity_.class, null);
		apply.findViewById(R.id.hospital_choose).performClick();
		Intent toHospitals = MeTestSupport.shadow(apply).getNextStartedActivity();
		HospitalListActivity_ hospitals = MeTestSupport.open(HospitalListActivity_.class, toHospitals);
		ListView hospitalList = hospitals.listView7.getRefreshableView();
		MeTestSupport.until(() -> hospitalList.getAdapter() != null && hospitalList.getAdapter().getCount() > hospitalList.getHeaderViewsCount());
		hospitalList.performItemClick(null, hospitalList.getHeaderViewsCount(), 0);
		MeTestSupport.shadow(apply).receiveResult(toHospitals, Activity.RESULT_OK, MeTestSupport.shadow(hospitals).getResultIntent());
		assertEquals("30.00元", ((TextView) apply.findViewById(R.id.hospital_money)).getText().toString());
		// The fetal movement project (the eighth) at the first time of day.
		((GridView) apply.findViewById(R.id.myGridViewProject)).performItemClick(null, 7, 0);
		((GridView) apply.findViewById(R.id.myGridViewTime)).performItemClick(null, 0, 0);
		apply.findViewById(R.id.submit).performClick();
		MeTestSupport.until(() -> StubServer.store().list("monitorings").size() == 1);
		int id = StubServer.store().list("monitorings").get(0).getAsJsonObject().get("id").getAsInt();

		RemoteMonitoringItemListActivity_ projects = MeTestSupport.open(RemoteMonitoringItemListActivity_.class, new Intent().putExtra("id", id));
		MeTestSupport.until(() -> projects.mAdapter.getCount() == 1);
		assertEquals("未完成", ((TextView) projects.mAdapter.getView(0, null, null).findViewById(R.id.second_title)).getText().toString());
		ListView projectList = projects.mPullToRefreshListView.getRefreshableView();
		projectList.performItemClick(null, projectList.getHeaderViewsCount(), 0);
		FetalMovementListActivity_ count = MeTestSupport.open(FetalMovementListActivity_.class, MeTestSupport.shadow(projects).getNextStartedActivity());
		count.fetalMoveView.getViewStart().performClick();
		count.fetalMoveView.getViewAdd().performClick();
		count.fetalMoveView.getViewStart().performClick();
		MeTestSupport.until(() -> StubServer.store().list("fetal_moves").size() == 1);

		RemoteMonitoringItemListActivity_ measured = MeTestSupport.open(RemoteMonitoringItemListActivity_.class, new Intent().putExtra("id", id));
		MeTestSupport.until(() -> measured.mAdapter.getCount() == 1);
		assertEquals("已完成", ((TextView) measured.mAdapter.getView(0, null, null).findViewById(R.id.second_title)).getText().toString());
		ReporDistanceActivity_ report = MeTestSupport.open(ReporDistanceActivity_.class, new Intent().putExtra("reportid", id));
		ImageView image = (ImageView) report.findViewById(R.id.image_report);
		MeTestSupport.until(() -> ImageLoader.getInstance().getLoadingUriForView(image) != null);
		assertTrue(ImageLoader.getInstance().getLoadingUriForView(image), ImageLoader.getInstance().getLoadingUriForView(image).contains("/report/monitoring/" + id + ".jpg"));
		MeTestSupport.closeAll();
	}

	@Test
	public void oldApplicationsFetalHeartProjectCountsOnceRecorded() {
		FetalHeartRecordingTest.Doppler doppler = new FetalHeartRecordingTest.Doppler(140);
		ShadowAudioRecord.setSource(doppler);
		try {
			RemonteMoniterApplicationActivity_ apply = MeTestSupport.open(RemonteMoniterApplicationActivity_.class, null);
			MeTestSupport.tap(apply.findViewById(R.id.hospital_choose));
			Intent toHospitals = MeTestSupport.shadow(apply).getNextStartedActivity();
			HospitalListActivity_ hospitals = MeTestSupport.open(HospitalListActivity_.class, toHospitals);
			ListView hospitalList = hospitals.listView7.getRefreshableView();
			MeTestSupport.until(() -> hospitalList.getAdapter() != null && hospitalList.getAdapter().getCount() > hospitalList.getHeaderViewsCount());
			MeTestSupport.tapItem(hospitalList, hospitalList.getHeaderViewsCount());
			MeTestSupport.shadow(apply).receiveResult(toHospitals, Activity.RESULT_OK, MeTestSupport.shadow(hospitals).getResultIntent());
			// The fetal heart project (the first) at the first time of day.
			MeTestSupport.tapItem((GridView) apply.findViewById(R.id.myGridViewProject), 0);
			MeTestSupport.tapItem((GridView) apply.findViewById(R.id.myGridViewTime), 0);
			MeTestSupport.tap(apply.findViewById(R.id.submit));
			MeTestSupport.until(() -> StubServer.store().list("monitorings").size() == 1);
			int id = StubServer.store().list("monitorings").get(0).getAsJsonObject().get("id").getAsInt();
			// The pay stand-ins answer unpaid: the test marks the application's order paid.
			StubServer.store().list("monitorings").get(0).getAsJsonObject().addProperty("pay_status", 1);

			RemoteMonitoringItemListActivity_ projects = MeTestSupport.open(RemoteMonitoringItemListActivity_.class, new Intent().putExtra("id", id));
			MeTestSupport.until(() -> projects.mAdapter.getCount() == 1);
			ListView projectList = projects.mPullToRefreshListView.getRefreshableView();
			MeTestSupport.until(() -> projectList.getChildCount() > projectList.getHeaderViewsCount());
			MeTestSupport.tapItem(projectList, projectList.getHeaderViewsCount());
			((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
			RecordFragmentActivity_ screen = MeTestSupport.open(RecordFragmentActivity_.class, MeTestSupport.shadow(projects).getNextStartedActivity());
			MeTestSupport.tap(screen.findViewById(R.id.startButton));
			doppler.feed(20);
			MeTestSupport.tap(screen.findViewById(R.id.actionButton));
			MeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_jumper));
			// The upload the recorder started, run as the system runs the service.
			Intent upload = null;
			for (Intent started : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
				upload = UploadFHRService.class.getName().equals(started.getComponent().getClassName()) ? started : upload;
			}
			Robolectric.buildIntentService(UploadFHRService.class, upload).create().startCommand(0, 1);

			RemoteMonitoringItemListActivity_ measured = MeTestSupport.open(RemoteMonitoringItemListActivity_.class, new Intent().putExtra("id", id));
			MeTestSupport.until(() -> measured.mAdapter.getCount() == 1);
			assertEquals("已完成", ((TextView) measured.mAdapter.getView(0, null, null).findViewById(R.id.second_title)).getText().toString());
		} finally {
			MeTestSupport.closeAll();
			ShadowAudioRecord.clearSource();
		}
	}
}
