/*
 * Robolectric tests that open screens of the fetal heart app and walk users' flows on them, with a
 * StubServer started and user 1 signed in before each test and both undone after it. Most tests
 * open a screen with MeTestSupport, tap views and wait with until for the looper to deliver the
 * server's answers, then check views, toasts, started intents or records in StubServer's store.
 * The remote monitoring tests chain the helpers: applyAndPay files and pays an application,
 * projects reopens its project list, state reads a row, and started takes the intent that the
 * project screen launched. The BLE tests use meter to feed a scanned device, a GATT connection and
 * a discovered service to the app's scan callback.
 */
package com.daltalix.fhrinstruments.angle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.Swipe;
import com.daltalix.fhrinstruments.RemoteMonitor.activity.RealTimeMonitorListActivity_;
import com.daltalix.fhrinstruments.WecomeActivity_;
import com.daltalix.fhrinstruments.activity.HowToFindFHRActivity_;
import com.daltalix.fhrinstruments.bean.response.Address;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.WeightDetailInfo;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.fragment.FetalHeartRecordingTest;
import com.daltalix.fhrinstruments.monitor.activity.BloodPressureMeterTest;
import com.daltalix.fhrinstruments.monitor.activity.BloodSugarLow4Point3Activity_;
import com.daltalix.fhrinstruments.monitor.activity.UrineActivity_;
import com.daltalix.fhrinstruments.monitor.activity.WeightNewLow4Point3Activity_;
import com.daltalix.fhrinstruments.service.UploadFHRService;
import com.daltalix.fhrinstruments.widget.chart.WeightChartView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.j256.ormlite.android.apptools.OpenHelperManager;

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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import server.Store;
import server.StubServer;

/** Screens from other versions that nothing routes to open with their views bound. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

	/**
	 * Each test gets a freshly started server and user 1 signed in; a test that changes the user
	 * in the store signs in again to pick the change up.
	 */
	@Before
	public void setUp() {
		StubServer.start();
		MeTestSupport.signIn(1);
	}

	@After
	public void tearDown() {
		// Open screens are closed first, while the server is still running, and only then is the
		// server stopped.
		MeTestSupport.closeAll();
		StubServer.stop();
	}

	/**
	 * Passing a null intent leaves Robolectric to build the screen's default launch intent.
	 */
	private void opens(Class<? extends Activity> screen, int boundId) {
		opens(screen, null, boundId);
	}

	/**
	 * setup() runs the screen through create, start and resume and makes it visible, so the
	 * assertion sees the views bound in onCreate. The simple name in the message tells which
	 * screen failed. The screen is then paused, stopped and destroyed before the next one opens.
	 */
	private void opens(Class<? extends Activity> screen, Intent intent, int boundId) {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
		assertNotNull(screen.getSimpleName(), controller.get().findViewById(boundId));
		controller.pause().stop().destroy();
	}

	@Test
	public void open() {
		// Each call opens one screen and checks that one view its layout binds is there; screens
		// that read extras get an intent that carries them.
		opens(OximeterRecordActivity_.class, R.id.list_hostory);
		opens(RemonteMoniterApplicationActivity_.class, R.id.myGridViewProject);
		opens(RemoteMonitorAdvisoryActivity_.class, R.id.list_advisory);
		opens(CommentWebActivity_.class, R.id.webview_page);
		opens(TemperatureHistoryActivity_.class, R.id.CalendarView);
		// The picture screen reads its pages from the imgPath list, so it is given two paths.
		opens(ShowLargePictureAndDeleteActivity_.class, new Intent().putStringArrayListExtra("imgPath",
				new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"))), R.id.viewPager);
		opens(WeightActivity_.class, R.id.weight_value);
		opens(TemperatureActivity_.class, R.id.ble_text);
		opens(BloodpressureActivity_.class, R.id.bp_value);
		// The oximeter screen reads TAG; the empty value is enough to open it, while the records
		// test below passes "1".
		opens(OximeterActivity_.class, new Intent().putExtra("TAG", ""), R.id.oxgen_text);
		opens(ActivityWeightHegiht_.class, R.id.height_layout);
		opens(BleScanActivity_.class, R.id.scanlayout);
		opens(WeightHistoryActivity_.class, R.id.mPullToRefreshListView);
		opens(RemoteMonitoringListActivity_.class, R.id.mPullToRefreshListView);
		opens(RemoteMonitoringItemListActivity_.class, R.id.mPullToRefreshListView);
		// Its history page builds BloodSugarChartView, whose hidden colours stop it (README).
		assertThrows(StringIndexOutOfBoundsException.class, () -> {
			Robolectric.buildActivity(BloodSugarLow4Point3Activity_.class).setup();
			// A condition that never holds keeps until running the screen. The exception from the
			// history page therefore escapes inside the lambda, and assertThrows needs it to be a
			// StringIndexOutOfBoundsException.
			MeTestSupport.until(() -> false);
		});
		opens(UrineActivity_.class, R.id.refresh_button);
		// The older scale screen's 保存 lies on its page below the ruler; with no weight the server refuses it.
		Activity scale = MeTestSupport.open(WeightNewLow4Point3Activity_.class, null);
		// No weight has been entered before this tap, which is what makes the server refuse the
		// save.
		MeTestSupport.tap(scale.findViewById(R.id.btn_save));
		MeTestSupport.until(() -> "体重数据有误".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void oximeterRecordsShowWholeHoursAndMinutes() {
		// The two lengths are in seconds: 3600 must show as 01时00分00秒 and 3660 as 01时01分00秒. Each
		// length is also the record's id, so the two rows stay distinct.
		for (int length : new int[] {3600, 3660}) {
			JsonObject reading = new JsonObject();
			reading.addProperty("id", length);
			reading.addProperty("user_id", 1);
			reading.addProperty("test_time", server.Store.now());
			reading.addProperty("test_length", length);
			StubServer.store().list("oxygen_records").add(reading);
		}
		// With TAG "1" the right title button starts the record list, and the started intent is
		// used to open it.
		OximeterActivity_ oximeter = MeTestSupport.open(OximeterActivity_.class, new Intent().putExtra("TAG", "1"));
		MeTestSupport.tap(oximeter.findViewById(R.id.right));
		OximeterRecordActivity_ records = MeTestSupport.open(OximeterRecordActivity_.class, MeTestSupport.shadow(oximeter).getNextStartedActivity());
		// Rows are only checked after both records have come back from the server and been laid
		// out.
		MeTestSupport.until(() -> records.list_hostory.getChildCount() == 2);
		// An hour is 01时00分00秒, and an hour and a minute 01时01分00秒, not 60 minutes or 60 seconds.
		for (String length : new String[] {"时长：01时00分00秒", "时长：01时01分00秒"}) {
			// withText searches the list's rows for a view with exactly this text; shown then
			// requires that view to be visible.
			View shown = BloodPressureMeterTest.withText(records.list_hostory, length);
			assertNotNull(length, shown);
			MeTestSupport.shown(shown);
		}
	}

	@Test
	public void statisticsShowsItsDayWeekAndCustomTabs() {
		StatisticsActivity_ statistics = MeTestSupport.open(StatisticsActivity_.class, null);
		// The tab titles are looked up inside the tab host itself, so a title elsewhere on the
		// screen cannot satisfy the check.
		android.support.v4.app.FragmentTabHost tabs = (android.support.v4.app.FragmentTabHost) statistics.findViewById(android.R.id.tabhost);
		for (String title : new String[] {"天", "周", "自定义"}) {
			assertNotNull(title, BloodPressureMeterTest.withText(tabs, title));
		}
		// The tab host tags its fragments "tab0", "tab1" and so on. The test waits for each tab's
		// fragment to be attached before it checks that the fragment's view is shown.
		MeTestSupport.until(() -> statistics.getSupportFragmentManager().findFragmentByTag("tab0") instanceof com.daltalix.fhrinstruments.fragment.DayFragment);
		MeTestSupport.shown(statistics.getSupportFragmentManager().findFragmentByTag("tab0").getView());
		// Switching to the second tab is what creates the week fragment under "tab1".
		tabs.setCurrentTab(1);
		MeTestSupport.until(() -> statistics.getSupportFragmentManager().findFragmentByTag("tab1") instanceof com.daltalix.fhrinstruments.fragment.WeekFragment);
		MeTestSupport.shown(statistics.getSupportFragmentManager().findFragmentByTag("tab1").getView());
	}

	@Test
	public void oldWelcomeLeavesAfterThreeSeconds() {
		Activity welcome = MeTestSupport.open(WecomeActivity_.class, null);
		// Three seconds of main looper time run the welcome screen's delayed task, after which the
		// screen must be finishing.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void recordScreenOpensFromTheRealTimeListAndRecords() throws Exception {
		// Doppler(140) feeds the shadow AudioRecord, so the recorder reads this test's audio; the
		// finally block removes it so later tests don't read it.
		FetalHeartRecordingTest.Doppler doppler = new FetalHeartRecordingTest.Doppler(140);
		ShadowAudioRecord.setSource(doppler);
		try {
			DBHelper db = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBHelper.class);
			// The recordings table is emptied first, so the later countOf() == 1 counts only the
			// recording saved here.
			db.getDao(Recorders.class).deleteBuilder().delete();
			Address address = new Address();
			address.host = "monitor.api.example";
			address.port = "7008";
			RealTimeMonitorListActivity_ list = MeTestSupport.open(RealTimeMonitorListActivity_.class,
					new Intent().putExtra("consumer_id", 1).putExtra("address", address));
			// The agreement box must be ticked before submitting starts the record screen.
			MeTestSupport.tap(list.findViewById(R.id.agree_checkbox));
			MeTestSupport.tap(list.findViewById(R.id.submit_button));
			Intent toRecord = MeTestSupport.shadow(list).getNextStartedActivity();
			assertEquals(RecordFragmentActivity_.class.getName(), toRecord.getComponent().getClassName());

			// The Doppler is plugged in, so the recorder shows rather than the prepare view.
			((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
			// The headset flag is set before the screen opens, because the screen chooses between
			// recorder and prepare view as it starts.
			RecordFragmentActivity_ screen = MeTestSupport.open(RecordFragmentActivity_.class, toRecord);
			assertTrue(screen.getHomeFragment().isHidden());
			MeTestSupport.tap(screen.findViewById(R.id.startButton));
			// The audio is fed after start, so the recorder has samples to average.
			doppler.feed(20);
			// Back while recording asks first; 取消 keeps the screen and its recording.
			View window = screen.getWindow().getDecorView();
			// Down followed by up makes a whole back press; a down event alone would not be a back
			// press.
			window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			// Idling the looper lets the back handling run and show its dialog before the screen
			// and the dialog are checked.
			ShadowLooper.idleMainLooper();
			assertFalse(screen.isFinishing());
			ArrayList<View> cancel = new ArrayList<>();
			// findViewsWithText adds every view whose text contains 取消 to the list, and the first
			// one found is tapped.
			ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(cancel, "取消", View.FIND_VIEWS_WITH_TEXT);
			MeTestSupport.tap(cancel.get(0));
			assertTrue(screen.getRecorderFragment().isRecording());
			// Stopping the recording brings up the save dialog, where cancel_jumper carries the 保存
			// label.
			MeTestSupport.tap(screen.findViewById(R.id.actionButton));
			// The save dialog: "保存" keeps the recording.
			TextView save = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cancel_jumper);
			assertEquals("保存", save.getText().toString());
			MeTestSupport.tap(save);
			// The save is written to the database on its own schedule. A failed count returns
			// false, so until keeps polling instead of failing.
			MeTestSupport.until(() -> {
				try {
					return db.getDao(Recorders.class).countOf() == 1;
				} catch (java.sql.SQLException e) {
					return false;
				}
			});
			// With a 140 bpm source, an average above 100 shows that the recorded samples reached
			// the saved row.
			assertTrue(db.getDao(Recorders.class).queryForAll().get(0).average > 100);
		} finally {
			MeTestSupport.closeAll();
			ShadowAudioRecord.clearSource();
		}
	}

	@Test
	public void aLongPressedReplyAloneIsDeleted() {
		// 21 replies to a comment of user 1, listed newest first, ten a page
		JsonArray comments = StubServer.store().list("news_comments");
		// The parent comment is user 1's and has id 9000; each reply names it as parentId, which
		// is what puts the replies under user 1's message tab.
		comments.add(new Gson().fromJson("{\"id\":9000,\"news_id\":1,\"user_id\":1,\"parentId\":0,\"content\":\"请问\",\"addTime\":\"2026-12-01\"}", JsonObject.class));
		// The replies get ids 9001 to 9021 from user 2. Newest first, 9021 is data row 0 and 9002
		// is data row 19.
		for (int i = 1; i <= 21; i++) {
			comments.add(new Gson().fromJson("{\"id\":" + (9000 + i) + ",\"news_id\":1,\"user_id\":2,\"parentId\":9000,\"content\":\"回复" + i
					+ "\",\"addTime\":\"2026-12-01\"}", JsonObject.class));
		}
		MyMessageActivity_ screen = MeTestSupport.open(MyMessageActivity_.class, null);
		// the first tab, 帖子回复, lists them
		ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
		assertEquals("帖子回复", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
		// Of the pager's fragments, only the page on screen has its user visible hint set, so that
		// fragment's list is the one under test.
		Fragment shown = screen.getSupportFragmentManager().getFragments().stream().filter(Fragment::getUserVisibleHint).findFirst().get();
		ListView replies = ((PullToRefreshListView) shown.getView().findViewById(R.id.refreshListView)).getRefreshableView();
		// at the end of the list a pull brings the next page
		for (int pages = 1; pages <= 3; pages++) {
			// The expected count grows by one page each time and stops at the total: 10, then 20,
			// then min(21, 30) = 21.
			int rows = Math.min(21, 10 * pages);
			MeTestSupport.until(() -> replies.getCount() - replies.getHeaderViewsCount() - replies.getFooterViewsCount() == rows);
			// Dragging up by 60% of the height repeats until the last row is on screen; a pull
			// below the last row then loads the next page.
			while (replies.getLastVisiblePosition() < replies.getCount() - 1) {
				Swipe.drag(replies, 0, -replies.getHeight() * 0.6f);
			}
			// After the third page nothing is left to load, so there is no further pull.
			if (pages < 3) {
				Swipe.drag(replies, 0, -replies.getHeight() * 0.3f);
			}
		}
		// the reply in row 20 (below the list's header), the second oldest, alone is deleted. Each frame the window asks for
		// moves the test clock on by the frame delay, past the hold's margin; frames a millisecond apart keep the list's
		// long-press check within the hold.
		Duration frame = ShadowChoreographer.getFrameDelay();
		// The frame delay is restored right after the long press, so later frames in this test
		// advance the clock at the usual rate.
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
		// Position 20 counts the list's header, so with that header the pressed row is data row
		// 19, reply 9002.
		MeTestSupport.longPressItem(replies, 20);
		ShadowChoreographer.setFrameDelay(frame);
		ArrayList<View> confirm = new ArrayList<>();
		// The dialog shows only after the long press has been handled. Of the views whose text
		// contains 确定, only Buttons are kept, so a message text cannot be tapped by mistake.
		MeTestSupport.until(() -> {
			if (ShadowDialog.getLatestDialog() == null) {
				return false;
			}
			ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
			confirm.removeIf(view -> !(view instanceof Button));
			return !confirm.isEmpty();
		});
		MeTestSupport.tap(confirm.get(0));
		JsonArray deleted = StubServer.store().list("deleted_replies");
		// until waits for the server to record a deletion and for requests to be answered. The
		// asserts below then see a finished state: exactly one deletion, of 9002, and 21 rows down
		// to 20.
		MeTestSupport.until(() -> deleted.size() > 0 && MeTestSupport.answered());
		assertEquals(1, deleted.size());
		assertEquals(9002, deleted.get(0).getAsJsonObject().get("id").getAsInt());
		assertEquals(20, replies.getCount() - replies.getHeaderViewsCount() - replies.getFooterViewsCount());
	}

	@Test
	public void fetalHeartGuideShowsItsSteps() {
		HowToFindFHRActivity_ guide = MeTestSupport.open(HowToFindFHRActivity_.class, null);
		ListView steps = (ListView) guide.findViewById(R.id.listView);
		// The guide's list must lay out all five step rows.
		MeTestSupport.until(() -> steps.getChildCount() == 5);
		// The picture plays the video as 播放 does.
		MeTestSupport.tap(guide.findViewById(R.id.pictureView));
		// The picture starts a VIEW intent, the same kind the play action starts.
		assertEquals(Intent.ACTION_VIEW, MeTestSupport.shadow(guide).getNextStartedActivity().getAction());
		MeTestSupport.closeAll();
	}

	/**
	 * Applies on the old application form as a user does: the first hospital, the projects at those places of the grid,
	 * the first time of day. The pay stand-ins answer unpaid, so the application's row refuses its projects until the test
	 * marks the order paid in the stand-in. Returns the application list, reopened, whose row now opens the projects.
	 */
	private static RemoteMonitoringListActivity_ applyAndPay(int... projects) {
		RemoteMonitoringListActivity_ list = MeTestSupport.open(RemoteMonitoringListActivity_.class, null);
		// The right title button starts the application form, which is opened from the intent it
		// started.
		MeTestSupport.tap(list.getRightButton());
		RemonteMoniterApplicationActivity_ apply = MeTestSupport.open(RemonteMoniterApplicationActivity_.class, MeTestSupport.shadow(list).getNextStartedActivity());
		MeTestSupport.tap(apply.findViewById(R.id.hospital_choose));
		Intent toHospitals = MeTestSupport.shadow(apply).getNextStartedActivity();
		HospitalListActivity_ hospitals = MeTestSupport.open(HospitalListActivity_.class, toHospitals);
		ListView hospitalList = hospitals.listView7.getRefreshableView();
		MeTestSupport.until(() -> hospitalList.getChildCount() > hospitalList.getHeaderViewsCount() + hospitalList.getFooterViewsCount());
		MeTestSupport.tapItem(hospitalList, hospitalList.getHeaderViewsCount());
		// receiveResult hands the hospital screen's result intent to the form as onActivityResult,
		// the same way a returning screen would.
		MeTestSupport.shadow(apply).receiveResult(toHospitals, Activity.RESULT_OK, MeTestSupport.shadow(hospitals).getResultIntent());
		// The fee is checked after the result arrives, because it fills in from the chosen
		// hospital.
		assertEquals("30.00元", MeTestSupport.shown((TextView) apply.findViewById(R.id.hospital_money)).getText().toString());
		GridView projectGrid = (GridView) apply.findViewById(R.id.myGridViewProject);
		// Tapping a cell toggles its check box, so the indexes passed in must be distinct. A
		// repeated index would uncheck its cell and fail the assert.
		for (int project : projects) {
			MeTestSupport.tapItem(projectGrid, project);
			assertTrue(((CheckBox) projectGrid.getChildAt(project).findViewById(R.id.project_check)).isChecked());
		}
		// The first time-of-day cell is chosen; submit then starts the pay screen once the server
		// has answered.
		MeTestSupport.tapItem((GridView) apply.findViewById(R.id.myGridViewTime), 0);
		MeTestSupport.tap(apply.findViewById(R.id.submit));
		MeTestSupport.until(() -> MeTestSupport.shadow(apply).peekNextStartedActivity() != null);
		assertEquals(PrivatePayActivity_.class.getName(), MeTestSupport.shadow(apply).getNextStartedActivity().getComponent().getClassName());

		// A new list is opened so it loads the application just filed.
		RemoteMonitoringListActivity_ applications = MeTestSupport.open(RemoteMonitoringListActivity_.class, null);
		MeTestSupport.tap(check(applications));
		MeTestSupport.until(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
		// While unpaid, the row's tap shows the toast and starts no screen.
		assertNull(MeTestSupport.shadow(applications).getNextStartedActivity());
		// The first monitoring in the store gets pay_status 1. Later loads of the list and its
		// projects see the application as paid.
		StubServer.store().list("monitorings").get(0).getAsJsonObject().addProperty("pay_status", 1);
		return applications;
	}

	/** The 查看 of the application's row, once laid out. */
	private static View check(RemoteMonitoringListActivity_ applications) {
		// The first row after any header is taken, so a single application is assumed.
		ListView rows = applications.mPullToRefreshListView.getRefreshableView();
		MeTestSupport.until(() -> rows.getChildCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
		return rows.getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.monitor_check);
	}

	/** Taps the application's 查看 on the list; returns the projects' list of the screen it opens, its rows laid out. */
	private static ListView projects(RemoteMonitoringListActivity_ applications) {
		// Screens started before (the recordings list a saved recording opens) are left behind: the tap's screen comes next.
		while (MeTestSupport.shadow(applications).getNextStartedActivity() != null) {
			continue;
		}
		// backTo brings the applications list to the front again before its row is tapped.
		MeTestSupport.backTo(applications);
		MeTestSupport.tap(check(applications));
		MeTestSupport.until(() -> MeTestSupport.shadow(applications).peekNextStartedActivity() != null);
		RemoteMonitoringItemListActivity_ projects = MeTestSupport.open(RemoteMonitoringItemListActivity_.class,
				MeTestSupport.shadow(applications).getNextStartedActivity());
		ListView projectList = projects.mPullToRefreshListView.getRefreshableView();
		// Waiting for both the adapter's items and at least that many laid-out children after the
		// headers lets state and tapItem find every project row.
		MeTestSupport.until(() -> projects.mAdapter.getCount() > 0
				&& projectList.getChildCount() >= projectList.getHeaderViewsCount() + projects.mAdapter.getCount());
		return projectList;
	}

	/** The state the laid-out project row shows. */
	private static String state(ListView projectList, int row) {
		// Row indexes count from the first data row; the header count is added to reach the child
		// view.
		View shown = projectList.getChildAt(projectList.getHeaderViewsCount() + row).findViewById(R.id.second_title);
		return MeTestSupport.shown((TextView) shown).getText().toString();
	}

	/** The screen that the project list's screen started. */
	private static Intent started(ListView projectList) {
		// The list's context is the project screen, so its shadow holds the intent that a tapped
		// row started.
		return MeTestSupport.shadow((Activity) projectList.getContext()).getNextStartedActivity();
	}

	@Test
	public void oldFetalMovementProjectCountsOnceCounted() {
		// The fetal movement project (the eighth).
		RemoteMonitoringListActivity_ applications = applyAndPay(7);
		ListView projectList = projects(applications);
		assertEquals("未完成", state(projectList, 0));
		MeTestSupport.tapItem(projectList, projectList.getHeaderViewsCount());
		FetalMovementListActivity_ count = MeTestSupport.open(FetalMovementListActivity_.class, started(projectList));
		// Start, one added movement, then start again; the test then waits until the server stores
		// one fetal movement record.
		MeTestSupport.tap(count.fetalMoveView.getViewStart());
		MeTestSupport.tap(count.fetalMoveView.getViewAdd());
		MeTestSupport.tap(count.fetalMoveView.getViewStart());
		MeTestSupport.until(() -> StubServer.store().list("fetal_moves").size() == 1);
		// projects reloads the list, so the row shows the state the server now reports.
		assertEquals("已完成", state(projects(applications), 0));
	}

	/** Connects the app's BLE service to the meter of that name, offering the characteristic (service fff0); returns its GATT. */
	private static BluetoothGatt meter(BluetoothAdapter adapter, String name, BluetoothGattCharacteristic notify) {
		BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:" + (10 + name.length()));
		Shadows.shadowOf(device).setName(name);
		// The one registered LE scan callback gets the device with a signal of -40 and an empty
		// 31-byte advertisement, and the app then connects to it.
		Shadows.shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -40, new byte[31]);
		ShadowLooper.idleMainLooper();
		// The app's connectGatt call made this GATT; the service and connection below are fed to
		// it.
		BluetoothGatt gatt = Shadows.shadowOf(device).getBluetoothGatts().get(0);
		BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
				BluetoothGattService.SERVICE_TYPE_PRIMARY);
		// 0x2902 is the standard Client Characteristic Configuration descriptor, which a client
		// writes to turn on notifications for the characteristic.
		notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
				BluetoothGattDescriptor.PERMISSION_WRITE));
		service.addCharacteristic(notify);
		Shadows.shadowOf(gatt).addDiscoverableService(service);
		// Once connected, the app finds the fff0 service through discovery. A second of looper
		// time lets its callbacks and notification setup run.
		Shadows.shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		return gatt;
	}


	@Test
	public void weightAndPressureProjectsCountAndTheirReportShows() {
		// bluetoothOn returns the adapter whose scan callback and devices meter uses.
		BluetoothAdapter adapter = MeTestSupport.bluetoothOn();
		// 体重 and 血压 (the fifth and sixth projects).
		RemoteMonitoringListActivity_ applications = applyAndPay(4, 5);
		ListView projectList = projects(applications);
		MeTestSupport.tapItem(projectList, projectList.getHeaderViewsCount());
		WeightActivity_ scale = MeTestSupport.open(WeightActivity_.class, started(projectList));
		// A second of looper time lets the scale screen finish starting before the scan result is
		// fed to it.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		BluetoothGattCharacteristic weight = new BluetoothGattCharacteristic(UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"),
				BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
		BluetoothGatt scaleGatt = meter(adapter, "ElecScalesBH", weight);
		// 58.6 kg, the same reading seven times: the scale has settled.
		weight.setValue(new byte[]{0, 0, 0, 0, 0x02, 0x4A, 0});
		for (int i = 0; i < 7; i++) {
			// The same value is notified seven times in a row; the test then waits for one weight
			// record on the server.
			Shadows.shadowOf(scaleGatt).getGattCallback().onCharacteristicChanged(scaleGatt, weight);
		}
		MeTestSupport.until(() -> StubServer.store().list("weight_records").size() == 1);
		// The screen must show the value it read from the scale.
		assertEquals("58.6", MeTestSupport.shown((TextView) scale.findViewById(R.id.weight_value)).getText().toString());
		// The user leaves the scale's screens and comes back to the applications.
		MeTestSupport.closeAll();
		applications = MeTestSupport.open(RemoteMonitoringListActivity_.class, null);
		ListView secondList = projects(applications);
		// The second project row, +1 after the header offset, opens the blood pressure screen.
		MeTestSupport.tapItem(secondList, secondList.getHeaderViewsCount() + 1);
		MeTestSupport.open(BloodpressureActivity_.class, started(secondList));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		BluetoothGattCharacteristic pressure = new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
				BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
		BluetoothGatt meterGatt = meter(adapter, "Bluetooth BP", pressure);
		// The meter's result: systolic 118, diastolic 76 mmHg.
		pressure.setValue(new byte[]{(byte) 0xFD, (byte) 0xFD, (byte) 0xFC, 118, 76, 70, 0x0D, 0x0A});
		// A single notification carries the whole result, and the wait is for one pressure record.
		Shadows.shadowOf(meterGatt).getGattCallback().onCharacteristicChanged(meterGatt, pressure);
		MeTestSupport.until(() -> StubServer.store().list("pressure_records").size() == 1);

		// A fresh load of the project list shows both projects done.
		ListView measured = projects(applications);
		assertEquals("已完成", state(measured, 0));
		assertEquals("已完成", state(measured, 1));
		// 报告 shows the report, a picture drawn from the two readings.
		MeTestSupport.tap(((Activity) measured.getContext()).findViewById(R.id.title));
		ReporDistanceActivity_ report = MeTestSupport.open(ReporDistanceActivity_.class, started(measured));
		ImageView image = (ImageView) report.findViewById(R.id.image_report);
		// The report image is loaded after the screen opens, so the test waits for its drawable
		// before checking that it is shown.
		MeTestSupport.until(() -> image.getDrawable() != null);
		MeTestSupport.shown(image);
	}

	/** The older scale's trend chart (before pregnancy) puts a reading on the axis line that reads its weight. */
	@Test
	public void oldScaleTrendPutsAReadingAtItsWeightOnTheAxis() {
		// The user in the store gets height 160, and signing in again carries that height into the
		// app.
		StubServer.store().find("users", "id", 1).addProperty("height", 160);
		MeTestSupport.signIn(1);
		JsonObject reading = new JsonObject();
		reading.addProperty("id", 90);
		reading.addProperty("user_id", 1);
		// One weight record of 61.7 with state 0 and test_week 0, dated today, gives the chart a
		// single point.
		reading.addProperty("weight", 61.7f);
		reading.addProperty("state", 0);
		reading.addProperty("test_week", 0);
		reading.addProperty("test_date", Store.today());
		StubServer.store().list("weight_records").add(reading);
		WeightActivity_ scale = MeTestSupport.open(WeightActivity_.class, null);
		// The trend page is the fragment tagged "tendency"; its chart is the first child of the
		// scroll view.
		Fragment trend = scale.getSupportFragmentManager().findFragmentByTag("tendency");
		WeightChartView chart = (WeightChartView) ((ViewGroup) trend.getView().findViewById(R.id.scroll)).getChildAt(0);
		MeTestSupport.until(() -> chart.getList() != null && !chart.getList().isEmpty());
		// Drawing onto a bitmap of the chart's own size computes the axis labels and the fields
		// read below.
		chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
		// Height 160: the axis reads 61.7 kg on its line 4 from the top, 3 kg a line.
		assertEquals("61.7", chart.getAxisLabel(4));
		float line4 = ReflectionHelpers.<Integer>getField(chart, "topMargin") + 4 * ReflectionHelpers.<Float>getField(chart, "cellHeight");
		assertEquals(line4, chart.getYPosition((WeightDetailInfo) chart.getList().get(0)), 1f);
	}

	@Test
	public void oldApplicationsFetalHeartProjectCountsOnceRecorded() {
		FetalHeartRecordingTest.Doppler doppler = new FetalHeartRecordingTest.Doppler(140);
		ShadowAudioRecord.setSource(doppler);
		try {
			// The fetal heart project (the first).
			RemoteMonitoringListActivity_ applications = applyAndPay(0);
			ListView projectList = projects(applications);
			MeTestSupport.tapItem(projectList, projectList.getHeaderViewsCount());
			((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
			RecordFragmentActivity_ screen = MeTestSupport.open(RecordFragmentActivity_.class, started(projectList));
			MeTestSupport.tap(screen.findViewById(R.id.startButton));
			doppler.feed(20);
			MeTestSupport.tap(screen.findViewById(R.id.actionButton));
			// cancel_jumper is the dialog's save button, as the record screen test checks.
			MeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_jumper));
			// The upload the recorder started, run as the system runs the service.
			Intent upload = null;
			// Each started service is checked, and the last UploadFHRService intent is kept.
			for (Intent started : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
				upload = UploadFHRService.class.getName().equals(started.getComponent().getClassName()) ? started : upload;
			}
			// The upload service is created and given the intent as a start command, so its upload
			// runs before the project state is read.
			Robolectric.buildIntentService(UploadFHRService.class, upload).create().startCommand(0, 1);
			// Only after the upload does the reloaded fetal heart row read 已完成.
			assertEquals("已完成", state(projects(applications), 0));
		} finally {
			MeTestSupport.closeAll();
			ShadowAudioRecord.clearSource();
		}
	}
}
