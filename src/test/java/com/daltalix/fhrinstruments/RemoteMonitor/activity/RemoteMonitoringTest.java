package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentTabHost;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.PlayRecorderWavActivity_;
import com.daltalix.fhrinstruments.angle.activity.RemoteMonitoringItemListActivity_;
import com.daltalix.fhrinstruments.hospital.activity.HospitalChooseActivity_;
import com.daltalix.fhrinstruments.angle.activity.ShowLargePictureActivity_;
import com.daltalix.fhrinstruments.bean.response.AddLiveMonitorInfo;
import com.daltalix.fhrinstruments.bean.response.OrderListInfo;
import com.daltalix.fhrinstruments.bean.response.RemotemonitorReportInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.fragment.FetalHeartRecordingTest;
import com.daltalix.fhrinstruments.monitor.activity.FHRActivity_;
import com.daltalix.fhrinstruments.service.UploadFHRService;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.easemob.chat.EMChatManager;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.StubServer;

/** Orders bought at the hospital are bound by SMS code, a routine recording is sent for one, and its report is listed. */
@RunWith(RobolectricTestRunner.class)
public class RemoteMonitoringTest {

	private final FetalHeartRecordingTest.Doppler doppler = new FetalHeartRecordingTest.Doppler(140);

	@Before
	public void setUp() {
		StubServer.start();
		ShadowAudioRecord.setSource(doppler);
		MeTestSupport.signIn(1);
		PrefsUtils.putInt(RuntimeEnvironment.getApplication(), "swich_hospital_id", 1);
	}

	@After
	public void tearDown() {
		MeTestSupport.closeAll();
		ShadowAudioRecord.clearSource();
		StubServer.stop();
	}

	/** Plugs the Doppler in on the prepare screen that the intent opens; the recorder it opens records a minute. */
	private FHRActivity_ record(Intent toPrepare) {
		FHRActivity_ recorder = FetalHeartRecordingTest.plugIn(toPrepare);
		TextView start = MeTestSupport.shown((TextView) recorder.findViewById(R.id.startButton));
		assertEquals("开始监测", start.getText().toString());
		MeTestSupport.tap(start);
		doppler.feed(62);
		return recorder;
	}

	/** 结束监测, then the dialog's 确定 (request 64) keeps the recording. */
	private static void finish(FHRActivity_ recorder) {
		MeTestSupport.tap(recorder.findViewById(R.id.actionButton));
		MeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
	}

	/** Runs the upload that the recorder started, as the system runs the service. */
	private static void upload() {
		until(() -> uploadStarted() != null);
		Robolectric.buildIntentService(UploadFHRService.class, uploadStarted()).create().startCommand(0, 1);
	}

	private static Intent uploadStarted() {
		Application app = RuntimeEnvironment.getApplication();
		Intent upload = null;
		for (Intent started : shadowOf(app).getAllStartedServices()) {
			if (UploadFHRService.class.getName().equals(started.getComponent().getClassName())) {
				upload = started;
			}
		}
		return upload;
	}

	/** Sets every network of the phone connected or not. */
	private static void network(NetworkInfo.State state) {
		Context app = RuntimeEnvironment.getApplication();
		for (NetworkInfo network : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
			shadowOf(network).setConnectionStatus(state);
		}
	}

	/** The list's first row below its header, once laid out. */
	private static View row(ListView list) {
		until(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		return list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	@Test
	public void bindOrderBySmsRecordRoutineAndSeeTheReports() throws Exception {
		// Routine monitoring on the remote monitoring screen asks for the binding of the user's orders first.
		RemoteMonitorActivity_ remote = MeTestSupport.open(RemoteMonitorActivity_.class, new Intent());
		// its hospital icon picks the hospital of the monitoring
		MeTestSupport.tap(remote.findViewById(R.id.hospital_icon));
		assertEquals(HospitalChooseActivity_.class.getName(), MeTestSupport.shadow(remote).getNextStartedActivity().getComponent().getClassName());
		MeTestSupport.tap(remote.findViewById(R.id.routine_monitor));
		until(() -> MeTestSupport.shadow(remote).peekNextStartedActivity() != null);
		Intent toCheck = MeTestSupport.shadow(remote).getNextStartedActivity();
		assertEquals(MonitorCheckActivity_.class.getName(), toCheck.getComponent().getClassName());
		MonitorCheckActivity_ check = MeTestSupport.open(MonitorCheckActivity_.class, toCheck);
		((EditText) check.findViewById(R.id.phoneInput)).setText("13800000001");
		MeTestSupport.tap(check.findViewById(R.id.sendCodeButton));
		until(() -> StubServer.store().smsCodes.containsKey("remote:13800000001"));
		((EditText) check.findViewById(R.id.codeInput)).setText(StubServer.store().smsCodes.get("remote:13800000001"));
		MeTestSupport.tap(check.findViewById(R.id.submitButton));
		until(() -> MeTestSupport.shadow(check).peekNextStartedActivity() != null);
		Intent toOrders = MeTestSupport.shadow(check).getNextStartedActivity();

		RoutineMonitorActivity_ orders = MeTestSupport.open(RoutineMonitorActivity_.class, toOrders);
		until(() -> orders.adapter.getCount() == 2);
		OrderListInfo routine = (OrderListInfo) orders.adapter.getItem(0);
		assertEquals(0, routine.monitorType);

		// Tapping the routine order opens its monitor list; "去监测" opens the recorder for a routine (NST) recording.
		ListView orderList = orders.listView3.getRefreshableView();
		MeTestSupport.tap(row(orderList).findViewById(R.id.order_action_button));
		Intent toList = MeTestSupport.shadow(orders).getNextStartedActivity();
		assertEquals(MonitorListActivity_.class.getName(), toList.getComponent().getClassName());
		MonitorListActivity_ list = MeTestSupport.open(MonitorListActivity_.class, toList);
		until(() -> list.recordList != null);
		MeTestSupport.tap(list.findViewById(R.id.status_button));
		FHRActivity_ nst = record(MeTestSupport.shadow(list).getNextStartedActivity());
		// Saved while the phone is offline, its upload fails and the list offers 重新保存, which sends it once online.
		network(NetworkInfo.State.DISCONNECTED);
		finish(nst);
		// the list, on top again, asks for its records; that reply is in before the offline upload fails
		until(() -> list.isResumed() && MeTestSupport.answered());
		upload();
		assertTrue(nst.isFinishing());
		until(() -> "重新保存".equals(list.statusButton.getText().toString()));
		network(NetworkInfo.State.CONNECTED);
		shadowOf((Application) RuntimeEnvironment.getApplication()).clearStartedServices();
		MeTestSupport.tap(list.statusButton);
		upload();
		until(() -> "胎心数据保存成功".equals(list.resultText.getText().toString()));
		MeTestSupport.shown(list.resultText);

		// The list shows the recording and sends it.
		until(() -> ((TextView) list.findViewById(R.id.time_text)).getText().toString().contains("Bpm"));
		assertTrue(MeTestSupport.shown((TextView) list.findViewById(R.id.time_text)).getText().toString().contains("140 Bpm"));
		MeTestSupport.tap(list.findViewById(R.id.action_button));
		until(() -> StubServer.store().list("remote_reports").size() > 1);
		JsonObject order = StubServer.store().find("remote_orders", "id", routine.id);
		assertEquals(4, order.get("leftCount").getAsInt());

		// the upload's success dialog, answered, leaves for the main screen, where the user opens remote monitoring again
		// (the old one is gone on a phone: the singleTask main screen closes the screens over it); 监护报告 there, in its
		// report row, lists the reports.
		until(MeTestSupport::answered);
		MeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.monitor_dialog_confirm));
		Intent toMain = MeTestSupport.shadow(list).getNextStartedActivity();
		assertEquals(MainActivity_.class.getName(), toMain.getComponent().getClassName());
		MeTestSupport.open(MainActivity_.class, toMain);
		RemoteMonitorActivity_ again = MeTestSupport.open(RemoteMonitorActivity_.class, new Intent());
		until(MeTestSupport::answered);
		MeTestSupport.shown(again.findViewById(R.id.reportLayout));
		MeTestSupport.tap(again.findViewById(R.id.report_link));
		Intent toReports = MeTestSupport.shadow(again).getNextStartedActivity();
		assertEquals(RemoteMonitorReportActivity_.class.getName(), toReports.getComponent().getClassName());
		RemoteMonitorReportActivity_ reports = MeTestSupport.open(RemoteMonitorReportActivity_.class, toReports);
		until(() -> reports.adapter.getCount() > 0);
		// its new report, and the one of the same order a doctor has reviewed
		assertEquals(2, reports.adapter.getCount());
		assertEquals("常规监护", ((RemotemonitorReportInfo) reports.adapter.getItem(0)).remoteProject);
		// The row names the report's state and kind: not yet reviewed, routine.
		View reportRow = row(reports.listView2.getRefreshableView());
		assertEquals("未审核", ((TextView) MeTestSupport.shown(reportRow.findViewById(R.id.textView_report_status))).getText().toString());
		assertEquals("常规", ((TextView) MeTestSupport.shown(reportRow.findViewById(R.id.textView_result))).getText().toString());

		// Listening to the report fetches its recording from the stand-in and plays it; an earlier try that fetched
		// only the rate file does not keep the audio from being fetched.
		JsonObject newest = StubServer.store().list("remote_reports").get(1).getAsJsonObject();
		try (FileOutputStream rates = new FileOutputStream(FileUtil.getNetFilePath(newest.getAsJsonArray("record_ids").get(0).getAsInt() + ".json"))) {
			rates.write("[140,141,139]".getBytes("utf-8"));
		}
		TextView listen = (TextView) row(reports.listView2.getRefreshableView()).findViewById(R.id.textView_history);
		assertEquals("胎心回放", MeTestSupport.shown(listen).getText().toString());
		MeTestSupport.tap(listen);
		until(() -> MeTestSupport.shadow(reports).peekNextStartedActivity() != null);
		Intent play = MeTestSupport.shadow(reports).getNextStartedActivity();
		assertEquals(PlayRecorderWavActivity_.class.getName(), play.getComponent().getClassName());
		// The recording's audio: a WAV header and a minute of samples.
		assertTrue(new File(play.getStringExtra("filePath")).length() > 60 * 44100);
	}

	@Test
	public void aReviewedReportOpensItsPicture() {
		// The routine order bought under the user's mobile, bound: a doctor has reviewed one of its reports.
		StubServer.store().seed("remote.json").find("remote_orders", "id", 501).addProperty("user_id", 1);
		RemoteMonitorActivity_ remote = MeTestSupport.open(RemoteMonitorActivity_.class, new Intent());
		MeTestSupport.tap(remote.findViewById(R.id.report_link));
		RemoteMonitorReportActivity_ reports = MeTestSupport.open(RemoteMonitorReportActivity_.class, MeTestSupport.shadow(remote).getNextStartedActivity());
		until(() -> reports.adapter.getCount() > 0);
		assertEquals(RemotemonitorReportInfo.STATE_CHECK_FINISH, ((RemotemonitorReportInfo) reports.adapter.getItem(0)).reportState);

		// 查看报告 on its row opens its picture (a picture, not a PDF).
		MeTestSupport.tap(row(reports.listView2.getRefreshableView()).findViewById(R.id.eachReportLayout));
		ShowLargePictureActivity_ picture = MeTestSupport.open(ShowLargePictureActivity_.class, MeTestSupport.shadow(reports).getNextStartedActivity());
		ImageView page = (ImageView) ((ViewGroup) picture.findViewById(R.id.viewPager)).getChildAt(0);
		until(() -> page.getDrawable() instanceof BitmapDrawable);
		MeTestSupport.shown(page);
	}

	@Test
	public void aReportWithNoMessageHidesItsIconWithoutEndingTheApp() {
		// As on a phone, an exception on any thread ends the app.
		List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		try {
			StubServer.store().seed("remote.json").find("remote_orders", "id", 501).addProperty("user_id", 1);
			RemoteMonitorActivity_ remote = MeTestSupport.open(RemoteMonitorActivity_.class, new Intent());
			MeTestSupport.tap(remote.findViewById(R.id.report_link));
			RemoteMonitorReportActivity_ reports = MeTestSupport.open(RemoteMonitorReportActivity_.class, MeTestSupport.shadow(remote).getNextStartedActivity());
			View icon = row(reports.listView2.getRefreshableView()).findViewById(R.id.imageView_message_icon);
			until(() -> icon.getVisibility() == View.GONE);
			assertEquals(Collections.emptyList(), crashes);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	@Test
	public void anOrderUnderReviewIsListedOnTheRemoteMonitoringScreen() {
		// The routine order bought under the user's mobile, bound; its report is still under review.
		StubServer.store().seed("remote.json").find("remote_orders", "id", 501).addProperty("user_id", 1);
		StubServer.store().find("remote_reports", "id", 601).addProperty("reportState", 0);
		RemoteMonitorActivity_ remote = MeTestSupport.open(RemoteMonitorActivity_.class, new Intent());
		View order = row(remote.orderList);
		assertEquals("501", MeTestSupport.shown((TextView) order.findViewById(R.id.textView_report_orderno)).getText().toString());
		assertEquals("未审核", ((TextView) order.findViewById(R.id.textView_report_status)).getText().toString());
	}

	@Test
	public void stillMonitoringWarningStaysUntilItsButtonClosesTheOrders() {
		RoutineMonitorActivity_ orders = MeTestSupport.open(RoutineMonitorActivity_.class, new Intent().putExtra("remoteType", 1));
		until(MeTestSupport::answered);
		// The add_live_monitor reply: the user still has a live monitoring session open.
		AddLiveMonitorInfo monitoring = new AddLiveMonitorInfo();
		monitoring.isMonitoring = true;
		Result<AddLiveMonitorInfo> reply = new Result<>();
		reply.msg = 1;
		reply.method = "add_live_monitor";
		reply.data = new ArrayList<>(Collections.singletonList(monitoring));
		MyApp_.getInstance().eventBus.post(reply);
		assertFalse(orders.isFinishing());
		until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.positive_button) != null);
		MeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
		assertTrue(orders.isFinishing());
	}

	@Test
	public void wrongSmsCodeOnTheOrderBindingShowsItsMessage() {
		RemoteMonitorActivity_ remote = MeTestSupport.open(RemoteMonitorActivity_.class, new Intent());
		MeTestSupport.tap(remote.findViewById(R.id.routine_monitor));
		until(() -> MeTestSupport.shadow(remote).peekNextStartedActivity() != null);
		MonitorCheckActivity_ check = MeTestSupport.open(MonitorCheckActivity_.class, MeTestSupport.shadow(remote).getNextStartedActivity());
		((EditText) check.findViewById(R.id.phoneInput)).setText("13800000001");
		MeTestSupport.tap(check.findViewById(R.id.sendCodeButton));
		until(() -> StubServer.store().smsCodes.containsKey("remote:13800000001"));
		((EditText) check.findViewById(R.id.codeInput)).setText(StubServer.store().smsCodes.get("remote:13800000001") + "9");
		MeTestSupport.tap(check.findViewById(R.id.submitButton));
		until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(MeTestSupport.shadow(check).peekNextStartedActivity());
	}

	@Test
	public void realTimeRecordingFromTheHospitalIndexIsSentAndReturnsToTheMonitorTab() {
		// The real-time order bought under the user's mobile, bound.
		StubServer.store().seed("remote.json").find("remote_orders", "id", 502).addProperty("user_id", 1);
		// 胎心监护 on the hospital home opens the index of the user's hospital.
		FetalMoniterIndexActivity_ index = MeTestSupport.open(FetalMoniterIndexActivity_.class,
				new Intent().putExtra("remoteType", 0).putExtra("hospitalId", 1));
		until(() -> index.realTimeCountText.getText().toString().contains("3"));
		MeTestSupport.tap(index.findViewById(R.id.resultLayout));
		FHRActivity_ live = record(MeTestSupport.shadow(index).getNextStartedActivity());
		assertTrue(live.getRecorderFragment().isRemoteMode());
		finish(live);
		// The saved recording goes up and the monitor tab shows again.
		until(() -> MeTestSupport.shadow(live).peekNextStartedActivity() != null);
		MainActivity_ main = MeTestSupport.open(MainActivity_.class, MeTestSupport.shadow(live).getNextStartedActivity());
		assertEquals(3, ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
		upload();
		until(() -> StubServer.store().list("remote_reports").size() == 2);
		assertEquals("实时监护", StubServer.store().list("remote_reports").get(1).getAsJsonObject().get("remoteProject").getAsString());
		assertEquals(2, StubServer.store().find("remote_orders", "id", 502).get("leftCount").getAsInt());
	}

	/** 即时问诊 under the projects, when the user's chat account holds another password: the chat login fails and says so. */
	@Test
	public void instantConsultWhoseChatLoginFailsEndsItsLoading() throws Exception {
		EMChatManager.getInstance().createAccountOnServer("user1", "an older password");
		// a paid application of the older version with its fetal heart project
		JsonObject application = new JsonObject();
		application.addProperty("id", 901);
		application.addProperty("userId", 1);
		application.addProperty("pay_status", 1);
		StubServer.store().list("monitorings").add(application);
		JsonObject project = new JsonObject();
		project.addProperty("monitorId", 901);
		project.addProperty("monitor_project", 1);
		StubServer.store().list("monitoring_projects").add(project);
		RemoteMonitoringItemListActivity_ projects = MeTestSupport.open(RemoteMonitoringItemListActivity_.class,
				new Intent().putExtra("id", 901).putExtra("hospitalId", 1));
		ListView rows = ((PullToRefreshListView) projects.findViewById(R.id.mPullToRefreshListView)).getRefreshableView();
		ArrayList<View> consult = new ArrayList<>();
		until(() -> {
			rows.findViewsWithText(consult, "即时问诊", View.FIND_VIEWS_WITH_TEXT);
			return !consult.isEmpty();
		});
		// the screen's loading covers it until its replies are in
		until(MeTestSupport::answered);
		MeTestSupport.tap(consult.get(0));
		until(() -> "咨询失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** 重测 on a real-time recording cancels it and stops the test on the hospital's live page. */
	@Test
	public void realTimeRetestStopsTheTest() {
		StubServer.store().seed("remote.json").find("remote_orders", "id", 502).addProperty("user_id", 1);
		FetalMoniterIndexActivity_ index = MeTestSupport.open(FetalMoniterIndexActivity_.class,
				new Intent().putExtra("remoteType", 0).putExtra("hospitalId", 1));
		until(() -> index.realTimeCountText.getText().toString().contains("3"));
		MeTestSupport.tap(index.findViewById(R.id.resultLayout));
		FHRActivity_ live = FetalHeartRecordingTest.plugIn(MeTestSupport.shadow(index).getNextStartedActivity());
		MeTestSupport.tap(MeTestSupport.shown(live.findViewById(R.id.startButton)));
		doppler.feed(4);
		until(() -> StubServer.store().find("remote_temps", "user_id", 1) != null
				&& StubServer.store().find("remote_temps", "user_id", 1).has("rates"));
		JsonObject session = StubServer.store().find("remote_temps", "user_id", 1);
		// 重测 asks first (request 70); its 确定 cancels the recording.
		MeTestSupport.tap(live.findViewById(R.id.top_finished_text_view));
		MeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
		until(() -> !session.has("rates"));
	}
}
