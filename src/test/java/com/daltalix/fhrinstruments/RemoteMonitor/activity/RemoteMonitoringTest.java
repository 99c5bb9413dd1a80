package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.PlayRecorderWavActivity_;
import com.daltalix.fhrinstruments.bean.response.OrderListInfo;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.RemotemonitorReportInfo;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import server.StubServer;

/** J25: orders bought at the hospital are bound by SMS code, a routine recording is sent for one, and its report is listed. */
@RunWith(RobolectricTestRunner.class)
public class RemoteMonitoringTest {

	@Before
	public void setUp() {
		StubServer.start();
		MeTestSupport.signIn(1);
		PrefsUtils.putInt(RuntimeEnvironment.getApplication(), "swich_hospital_id", 1);
	}

	@After
	public void tearDown() {
		MeTestSupport.closeAll();
		StubServer.stop();
	}

	@Test
	public void bindOrderBySmsSendRoutineRecordingAndSeeItsReport() throws Exception {
		MonitorCheckActivity_ check = MeTestSupport.open(MonitorCheckActivity_.class,
				new Intent().putExtra("hospitalId", 1));
		((EditText) check.findViewById(R.id.phoneInput)).setText("13800000001");
		check.findViewById(R.id.sendCodeButton).performClick();
		until(() -> StubServer.store().smsCodes.containsKey("remote:13800000001"));
		((EditText) check.findViewById(R.id.codeInput)).setText(StubServer.store().smsCodes.get("remote:13800000001"));
		check.findViewById(R.id.submitButton).performClick();
		until(() -> MeTestSupport.shadow(check).peekNextStartedActivity() != null);
		Intent toOrders = MeTestSupport.shadow(check).getNextStartedActivity();

		RoutineMonitorActivity_ orders = MeTestSupport.open(RoutineMonitorActivity_.class, toOrders);
		until(() -> orders.adapter.getCount() == 2);
		OrderListInfo routine = (OrderListInfo) orders.adapter.getItem(0);
		assertEquals(0, routine.monitorType);

		// A routine (NST) recording made earlier is uploaded as the recorder does.
		File dir = RuntimeEnvironment.getApplication().getCacheDir();
		File mp3 = new File(dir, "1000.mp3");
		File json = new File(dir, "1000.json");
		Files.write(mp3.toPath(), new byte[]{1, 2, 3, 4});
		Files.write(json.toPath(), "[140,141,139]".getBytes("utf-8"));
		Recorders recording = new Recorders(mp3.getPath(), "2026-12-16 10:00:00", 140, "[]", 0, 1, 2, json.getPath());
		recording.uId = 1;
		assertEquals(1, recording.uploadToServer(null).state);

		// Tapping the routine order opens its monitor list, which shows the recording and sends it.
		android.view.View row = orders.adapter.getView(0, null, null);
		row.findViewById(R.id.order_action_button).performClick();
		Intent toList = MeTestSupport.shadow(orders).getNextStartedActivity();
		assertEquals(MonitorListActivity_.class.getName(), toList.getComponent().getClassName());
		MonitorListActivity_ list = MeTestSupport.open(MonitorListActivity_.class, toList);
		until(() -> list.recordList != null);
		assertTrue(((TextView) list.findViewById(R.id.time_text)).getText().toString().contains("140 Bpm"));
		list.findViewById(R.id.action_button).performClick();
		until(() -> StubServer.store().list("remote_reports").size() > 0);
		JsonObject order = StubServer.store().find("remote_orders", "id", routine.id);
		assertEquals(4, order.get("leftCount").getAsInt());

		RemoteMonitorReportActivity_ reports = MeTestSupport.open(RemoteMonitorReportActivity_.class, new Intent());
		until(() -> reports.adapter.getCount() > 0);
		assertEquals(1, reports.adapter.getCount());
		assertEquals("常规监护", ((RemotemonitorReportInfo) reports.adapter.getItem(0)).remoteProject);

		// Listening to the report fetches its recording from the stand-in and plays it.
		reports.adapter.getView(0, null, null).findViewById(R.id.textView_history).performClick();
		until(() -> MeTestSupport.shadow(reports).peekNextStartedActivity() != null);
		Intent play = MeTestSupport.shadow(reports).getNextStartedActivity();
		assertEquals(PlayRecorderWavActivity_.class.getName(), play.getComponent().getClassName());
		assertEquals(4, new File(play.getStringExtra("filePath")).length());
		assertEquals("[]", play.getStringExtra("FmJson"));
	}
}
