package com.daltalix.fhrinstruments.monitor.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.shown;
import static com.daltalix.fhrinstruments.MeTestSupport.tap;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.Swipe;
import com.daltalix.fhrinstruments.widget.ruler.WeightRulerView2;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import server.Store;
import server.StubServer;

/** The thermometer's reading is shown and saved; a reading outside 34-42 °C is refused. */
@RunWith(RobolectricTestRunner.class)
public class ThermometerTest {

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

	/** The thermometer's notification: 0xAA, a type byte, the temperature in hundredths, a check byte. */
	private static Intent reading(int hundredths) {
		return new Intent("ACTION_DATA_AVAILABLE").putExtra("data",
				new byte[]{(byte) 0xAA, 1, (byte) (hundredths >> 8), (byte) hundredths, 0});
	}

	@Test
	public void readingIsShownSavedAndOutOfRangeRefused() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
		TemperatureActivity_ screen = MeTestSupport.open(TemperatureActivity_.class, null);

		app.sendBroadcast(reading(4500));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("非体温数据，请确认体温计正常使用", ShadowToast.getTextOfLatestToast());
		assertTrue(!screen.dataUnsaved);

		app.sendBroadcast(reading(3680));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(36.8f, screen.temperature, 0.001f);
		assertTrue(screen.dataUnsaved);

		// The history page's first reply has come (its day page is there) before the save reloads it.
		until(() -> screen.findViewById(R.id.temperature_value_text) != null);
		tap(screen.findViewById(R.id.id_ok_txt));
		until(() -> StubServer.store().list("temperature_records").size() > 0);
		assertEquals("36.8", StubServer.store().list("temperature_records").get(0).getAsJsonObject()
				.get("average_value").getAsString());

		// The history page opens on the day and shows the reading just saved.
		until(() -> screen.findViewById(R.id.temperature_value_text) != null
				&& "36.8".equals(((TextView) screen.findViewById(R.id.temperature_value_text)).getText().toString()));
		BloodPressureMeterTest.settle(screen.viewPager);
		assertEquals("36.8", shown((TextView) screen.findViewById(R.id.temperature_value_text)).getText().toString());
	}

	@Test
	public void previousOnTheFirstDaySaysThereIsNone() {
		JsonObject reading = new JsonObject();
		reading.addProperty("id", 90);
		reading.addProperty("user_id", 1);
		reading.addProperty("average_value", "36.5");
		reading.addProperty("temperature_state", 1);
		reading.addProperty("add_time", Store.now());
		StubServer.store().list("temperature_records").add(reading);
		TemperatureActivity_ screen = MeTestSupport.open(TemperatureActivity_.class, null);
		until(() -> screen.findViewById(R.id.temperature_value_text) != null);
		// The user pages up to the history, which opens on the one day with readings.
		Swipe.drag(screen.viewPager, 0, -screen.viewPager.getHeight() * 0.8f);
		BloodPressureMeterTest.settle(screen.viewPager);
		assertEquals(1, screen.viewPager.getCurrentItem());
		tap(screen.findViewById(R.id.temperature_history_prev_button));
		until(() -> "没有上一页了".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The user leaves while the history's request is out; its late answer finds the screen gone and is let be. */
	@Test
	public void leavingBeforeTheHistoryAnswersIsQuiet() throws Exception {
		// The network holds the requests: the proxy port takes them and answers only by closing.
		try (ServerSocket held = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
			System.setProperty("http.proxyPort", String.valueOf(held.getLocalPort()));
			TemperatureActivity_ screen = MeTestSupport.open(TemperatureActivity_.class, null);
			// Back closes the wait, and Back again leaves the screen.
			for (View window : new View[] {ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getWindow().getDecorView()}) {
				window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			}
			until(screen::isDestroyed);
		}
		until(MeTestSupport::answered);
	}

	/** Previous fails while the network is down, then finds no earlier page; the history after a save still lists the earlier day. */
	@Test
	public void aFailedPreviousLeavesTheHistoryOnItsPage() throws Exception {
		JsonObject reading = new JsonObject();
		reading.addProperty("id", 90);
		reading.addProperty("user_id", 1);
		reading.addProperty("average_value", "36.5");
		reading.addProperty("temperature_state", 1);
		reading.addProperty("add_time", "2026-01-05 08:00:00");
		StubServer.store().list("temperature_records").add(reading);
		TemperatureActivity_ screen = MeTestSupport.open(TemperatureActivity_.class, null);
		until(() -> screen.findViewById(R.id.temperature_value_text) != null && MeTestSupport.answered());
		Swipe.drag(screen.viewPager, 0, -screen.viewPager.getHeight() * 0.8f);
		BloodPressureMeterTest.settle(screen.viewPager);
		// The network is down while previous is pressed.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		tap(screen.findViewById(R.id.temperature_history_prev_button));
		until(MeTestSupport::answered);
		System.setProperty("http.proxyPort", String.valueOf(StubServer.port()));
		// Back on the network, previous finds no earlier page.
		tap(screen.findViewById(R.id.temperature_history_prev_button));
		until(() -> "没有上一页了".equals(ShadowToast.getTextOfLatestToast()));

		// Pulled down by its date bar to the ruler, a reading is saved; the history reloads with both days.
		Swipe.drag(screen.findViewById(R.id.temperature_history_date_text), 0, screen.viewPager.getHeight() * 0.8f);
		BloodPressureMeterTest.settle(screen.viewPager);
		ViewGroup scroll = shown((ViewGroup) screen.findViewById(R.id.temperature_scroll));
		float tick = ((WeightRulerView2) ((ViewGroup) scroll.getChildAt(0)).getChildAt(0)).getmTwoLineHeight();
		Swipe.drag(scroll, scroll.getScrollX() - 22 * tick, 0);
		tap(screen.findViewById(R.id.id_ok_txt));
		ViewPager history = (ViewPager) screen.findViewById(R.id.temperature_history_view_pager);
		until(() -> history.getAdapter().getCount() == 2);
	}

	@Test
	public void rulerDraggedIsSaved() {
		TemperatureActivity_ screen = MeTestSupport.open(TemperatureActivity_.class, null);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		ViewGroup scroll = shown((ViewGroup) screen.findViewById(R.id.temperature_scroll));
		float tick = ((WeightRulerView2) ((ViewGroup) scroll.getChildAt(0)).getChildAt(0)).getmTwoLineHeight();
		// From 35 °C, a mark each 0.1 °C.
		Swipe.drag(scroll, scroll.getScrollX() - 22 * tick, 0);
		assertEquals(37.2f, screen.temperature, 0.001f);
		tap(screen.findViewById(R.id.id_ok_txt));
		until(() -> StubServer.store().list("temperature_records").size() > 0);
		assertEquals("37.2", StubServer.store().list("temperature_records").get(0).getAsJsonObject()
				.get("average_value").getAsString());
	}

	/** With the network down the history still opens on a page for today. */
	@Test
	public void historyOffersTodayWhileTheNetworkIsDown() throws Exception {
		// The network is down: the proxy port takes no connection.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		TemperatureActivity_ screen = MeTestSupport.open(TemperatureActivity_.class, null);
		until(() -> screen.findViewById(R.id.temperature_value_text) != null && MeTestSupport.answered());
		// The failed requests end the wait.
		until(() -> !ShadowDialog.getLatestDialog().isShowing());
		Swipe.drag(screen.viewPager, 0, -screen.viewPager.getHeight() * 0.8f);
		BloodPressureMeterTest.settle(screen.viewPager);
		assertEquals(1, screen.viewPager.getCurrentItem());
		ViewPager history = (ViewPager) screen.findViewById(R.id.temperature_history_view_pager);
		assertEquals(1, history.getAdapter().getCount());
		shown(history.getChildAt(0));
	}
}
