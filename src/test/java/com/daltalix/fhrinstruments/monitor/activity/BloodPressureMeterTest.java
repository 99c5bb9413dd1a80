package com.daltalix.fhrinstruments.monitor.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.shown;
import static com.daltalix.fhrinstruments.MeTestSupport.tap;
import static com.daltalix.fhrinstruments.MeTestSupport.tapItem;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.Swipe;
import com.daltalix.fhrinstruments.widget.ruler.BottomAlignedRulerView;
import com.daltalix.fhrinstruments.widget.ruler.WideRangeRulerView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/** The blood pressure meter is found, its GATT reading is shown, and saving stores it on the server. */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureMeterTest {

	private static UUID uuid(String shortId) {
		return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
	}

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
		BluetoothAdapter adapter = MeTestSupport.bluetoothOn();

		BloodPressureNewActivity_ screen = MeTestSupport.open(BloodPressureNewActivity_.class, null);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

		// The meter advertises under its name; the screen connects to it.
		BluetoothDevice meter = adapter.getRemoteDevice("00:11:22:33:44:55");
		shadowOf(meter).setName("Bluetooth BP");
		shadowOf(adapter).getSingleLeScanCallback().onLeScan(meter, -40, new byte[31]);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(screen.leService);
		BluetoothGatt gatt = shadowOf(meter).getBluetoothGatts().get(0);

		BluetoothGattService pressure = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
		BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(uuid("fff1"),
				BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
		notify.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
		pressure.addCharacteristic(notify);
		pressure.addCharacteristic(new BluetoothGattCharacteristic(uuid("fff2"),
				BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
		shadowOf(gatt).addDiscoverableService(pressure);
		shadowOf(meter).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

		// The meter's result frame: systolic 118, diastolic 76, pulse 72.
		notify.setValue(new byte[]{(byte) 0xFD, (byte) 0xFD, (byte) 0xFC, 118, 76, 72, 0x0D, 0x0A});
		shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("76", shown((TextView) screen.findViewById(R.id.systolic_text)).getText().toString());
		assertEquals("118", shown((TextView) screen.findViewById(R.id.diastolic_text)).getText().toString());

		// The detail page's day list, asked as the screen opened, has come before the save (so the state it shows later is the save's).
		until(() -> ((TextView) screen.findViewById(R.id.date)).length() > 0);
		tap(screen.findViewById(R.id.btn_submit));
		until(() -> StubServer.store().list("pressure_records").size() > 0);
		JsonObject saved = StubServer.store().list("pressure_records").get(0).getAsJsonObject();
		assertEquals(76, saved.get("pressure_low").getAsInt());
		assertEquals(118, saved.get("pressure_height").getAsInt());
		assertEquals(72, saved.get("heart_rate").getAsInt());

		// The save's reply turns the screen to the detail page and asks the day list again, which builds the day's page
		// anew and shows its state; the page's values, asked by the page itself, may come before or after the turn.
		until(() -> screen.pager.getCurrentItem() == 1 && ((TextView) screen.findViewById(R.id.stateText)).length() > 0
				&& screen.findViewById(R.id.systolicText) != null
				&& "118".equals(((TextView) screen.findViewById(R.id.systolicText)).getText().toString())
				&& "76".equals(((TextView) screen.findViewById(R.id.diastolicText)).getText().toString()));
		// The screen pages down to the detail as it opens the day.
		settle(screen.pager);
		shown(screen.findViewById(R.id.systolicText));
		shown(screen.findViewById(R.id.diastolicText));
		shown(screen.findViewById(R.id.stateText));
		shown(screen.findViewById(R.id.prev));
	}
	@Test
	public void historyRowShowsSystolicOverDiastolic() {
		JsonObject reading = new JsonObject();
		reading.addProperty("id", 90);
		reading.addProperty("user_id", 1);
		reading.addProperty("pressure_low", 76);
		reading.addProperty("pressure_height", 118);
		reading.addProperty("heart_rate", 72);
		reading.addProperty("pressure_state", 1);
		reading.addProperty("test_time", "2026-12-01 08:30:00");
		reading.addProperty("date", "2026-12-01");
		StubServer.store().list("pressure_records").add(reading);
		BloodPressureNewActivity_ screen = MeTestSupport.open(BloodPressureNewActivity_.class, null);
		until(MeTestSupport::answered);
		tap(screen.findViewById(R.id.right));
		BloodPressureHistoryActivity_ history = MeTestSupport.open(BloodPressureHistoryActivity_.class, shadowOf(screen).getNextStartedActivity());
		View row = MeTestSupport.firstRow(history.historyList.getRefreshableView());
		// The higher (systolic) value comes first, as the meter, the detail page and the chart give it.
		View pressure = withText(row, "血压 118/76");
		assertNotNull(pressure);
		shown(pressure);
	}

	/**
	 * Lets a page turn run its course: Robolectric draws no frames, so the pager's smooth scroll is
	 * stepped as a phone's frames step it once its time has passed.
	 */
	public static void settle(ViewPager pager) {
		until(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
			pager.computeScroll();
			return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
		});
		pager.computeScroll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Finds the view in the tree whose text is the given one. */
	public static View withText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = withText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void rulersDraggedAreSavedAndAnOverwriteReplacesTheDaysReading() {
		BloodPressureNewActivity_ screen = MeTestSupport.open(BloodPressureNewActivity_.class, null);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		// the pager asks its detail page on every drag, and the page has no day pages until the day list's reply is in
		until(MeTestSupport::answered);
		ViewGroup low = shown((ViewGroup) screen.findViewById(R.id.ruler1_scroll_view));
		ViewGroup high = shown((ViewGroup) screen.findViewById(R.id.ruler2_scroll_view));
		float lowTick = ((BottomAlignedRulerView) ((ViewGroup) low.getChildAt(0)).getChildAt(0)).getTwoLineHeight();
		float highTick = ((WideRangeRulerView) ((ViewGroup) high.getChildAt(0)).getChildAt(0)).getTwoLineHeight();

		// The rulers start at 40 mmHg, one mark a unit, and open on the screen's defaults, 70 and 110.
		assertEquals("70", shown((TextView) screen.findViewById(R.id.systolic_text)).getText().toString());
		assertEquals("110", shown((TextView) screen.findViewById(R.id.diastolic_text)).getText().toString());
		tap(screen.findViewById(R.id.btn_submit));
		until(() -> StubServer.store().list("pressure_records").size() > 0);
		JsonObject saved = StubServer.store().list("pressure_records").get(0).getAsJsonObject();
		assertEquals(70, saved.get("pressure_low").getAsInt());
		assertEquals(110, saved.get("pressure_height").getAsInt());

		// The screen pages down to the day, which reads the state the app judged: 70/110 is normal (state 1 as it sends it).
		assertEquals(1, saved.get("pressure_state").getAsInt());
		TextView state = (TextView) screen.detailFragment.getView().findViewById(R.id.stateText);
		until(() -> "正常".equals(state.getText().toString()) && screen.pager.getCurrentItem() == 1);
		settle(screen.pager);
		assertEquals("正常", shown(state).getText().toString());

		// A second reading the same day asks first; "覆盖" replaces the day's reading.
		Swipe.drag(screen.pager, 0, screen.pager.getHeight() * 0.8f);
		settle(screen.pager);
		assertEquals(0, screen.pager.getCurrentItem());
		// A finger draws each ruler from where it stands to the value.
		Swipe.drag(low, low.getScrollX() - (82 - 40) * lowTick, 0);
		Swipe.drag(high, high.getScrollX() - (124 - 40) * highTick, 0);
		assertEquals("82", shown((TextView) screen.findViewById(R.id.systolic_text)).getText().toString());
		assertEquals("124", shown((TextView) screen.findViewById(R.id.diastolic_text)).getText().toString());
		tap(screen.findViewById(R.id.btn_submit));
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment ask = (DialogFragment) screen.homeFragment.getChildFragmentManager().findFragmentByTag("custom-tag");
		tap(withText(ask.getDialog().getWindow().getDecorView(), "覆盖"));
		until(() -> StubServer.store().list("pressure_records").get(0).getAsJsonObject().get("pressure_low").getAsInt() == 82);
		assertEquals(1, StubServer.store().list("pressure_records").size());

		// The history, opened from the title bar, shows the state on its row; the row opens the reading's detail.
		tap(screen.findViewById(R.id.right));
		BloodPressureHistoryActivity_ history = MeTestSupport.open(BloodPressureHistoryActivity_.class, shadowOf(screen).getNextStartedActivity());
		ListView rows = history.historyList.getRefreshableView();
		View row = MeTestSupport.firstRow(rows);
		shown(withText(row, "正常"));
		tapItem(rows, rows.getHeaderViewsCount());
		BloodPressureHistoryDetailActivity_ detail = MeTestSupport.open(BloodPressureHistoryDetailActivity_.class,
				shadowOf(history).getNextStartedActivity());
		until(() -> "124".equals(detail.highPressureText.getText().toString()));
		assertEquals("124", shown(detail.highPressureText).getText().toString());
		assertEquals("82", shown(detail.lowPressureText).getText().toString());
		assertEquals("正常", shown(detail.stateText).getText().toString());
		assertEquals(StubServer.store().list("pressure_records").get(0).getAsJsonObject().get("test_time").getAsString(),
				shown(detail.timeText).getText().toString());
	}
}
