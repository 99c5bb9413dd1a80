/*
 * Drives the urine screen under Robolectric against the StubServer store, with user 1 signed in
 * before each test and every screen closed before the server stops. One test feeds the analyser's
 * reading as two ACTION_DATA_AVAILABLE broadcasts and changes pH with its ruler. It then saves the
 * reading, checks the history page and deletes the record there. The other test connects an
 * analyser over simulated GATT and checks the bytes the sync button writes. longPressDeletes
 * expects exactly one record, listed and stored, when it is called.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.shown;
import static com.daltalix.fhrinstruments.MeTestSupport.tap;
import static com.daltalix.fhrinstruments.MeTestSupport.tapItem;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.Swipe;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.ruler.DecimalRulerView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/** The analyser's frames are decoded into a urine reading, which is saved. */
@RunWith(RobolectricTestRunner.class)
public class UrineAnalyserTest {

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

	/**
	 * Packs int literals into a byte array by narrowing casts, which keep the low 8 bits, so 0x93
	 * (147) becomes the byte -109; this lets values above 0x7F be written without a cast each. The
	 * bytes travel in the intent's "data" extra under the action string ACTION_DATA_AVAILABLE.
	 */
	private static Intent frame(int... bytes) {
		byte[] data = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			data[i] = (byte) bytes[i];
		}
		return new Intent("ACTION_DATA_AVAILABLE").putExtra("data", data);
	}

	@Test
	public void analyserReadingIsDecodedAndSaved() {
		Application app = RuntimeEnvironment.getApplication();
		// The BLE feature and an enabled adapter are set up before the screen opens, so both are
		// in place when it is created.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
		UrineNewActivity_ screen = MeTestSupport.open(UrineNewActivity_.class, null);

		// The reading opens with a 93 8E frame; the next frame carries the result codes:
		// 00 00 06 00 00 02 gives every item negative, pH 7.0 and SG 1.010.
		app.sendBroadcast(frame(0x93, 0x8E, 0x0E, 0x00, 0x08, 0x04, 0x10, 0xA1, 0xB2, 0xC3, 0xD4, 0xE5));
		app.sendBroadcast(frame(0x00, 0x00, 0x06, 0x00, 0x00, 0x02, 0x00, 0xAA));
		// Robolectric delivers broadcasts on the main looper, so idling it runs the receivers
		// before the grid is read.
		shadowOf(Looper.getMainLooper()).idle();

		// The pH row opens its ruler; dragging it to 6.5 replaces the analyser's 7.0.
		GridView items = (GridView) screen.findViewById(R.id.fragment_urine_home_itemGridView);
		// Item 5 of the grid is the pH row; the one-second idle lets its ruler appear and lay out.
		tapItem(items, 5);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		ViewGroup scroll = shown((ViewGroup) screen.findViewById(R.id.hsv));
		// The ruler view sits inside the scroll view's first child; its tick is the pixel distance
		// the drag uses per 0.1 step, read from the drawn view so the drag fits any density.
		float tick = ((DecimalRulerView) ((ViewGroup) scroll.getChildAt(0)).getChildAt(0)).getmTwoLineHeight();
		// A frame drawn: the ruler has moved to the analyser's 7.0, a mark each 0.1; a finger draws it five marks back.
		scroll.computeScroll();
		// Five marks of 0.1 each gives 7.0 − 5 × 0.1 = 6.5; a positive x distance moves this ruler
		// toward lower values.
		Swipe.drag(scroll, 5 * tick, 0);
		assertEquals("6.5", shown((TextView) items.getChildAt(5).findViewById(R.id.valueText_457)).getText().toString());
		tap(screen.findViewById(R.id.fragment_urine_home_saveButton));
		// Saving is asynchronous, so the test waits until a record reaches the server's
		// urine_records list.
		until(() -> StubServer.store().list("urine_records").size() > 0);
		JsonObject saved = StubServer.store().list("urine_records").get(0).getAsJsonObject();
		// Unchanged items keep the analyser's results (leu "-", sg "1.010"), while ph carries the
		// ruler's 6.5; recordState is expected as the string "0".
		assertEquals("-", saved.get("leu").getAsString());
		assertEquals("6.5", saved.get("ph").getAsString());
		assertEquals("1.010", saved.get("sg").getAsString());
		assertEquals("0", saved.get("recordState").getAsString());

		// The history page lists the reading just saved, under its day.
		TextView time = (TextView) screen.findViewById(R.id.fragment_urine_new_history_timeTextView);
		// The first ten characters of add_time are the day, which the history header's text must
		// start with.
		String day = saved.get("add_time").getAsString().substring(0, 10);
		until(() -> time.getText().toString().startsWith(day));
		// The view pager is settled before the header is checked as shown.
		BloodPressureMeterTest.settle(screen.viewPager);
		assertTrue(shown(time).getText().toString().startsWith(day));
		// The day arrows show their pictures.
		assertNotNull(shown((ImageView) screen.findViewById(R.id.fragment_urine_new_history_leftArrow)).getDrawable());
		assertNotNull(shown((ImageView) screen.findViewById(R.id.fragment_urine_new_history_rightArrow)).getDrawable());

		// The saved reading's history, opened from the title bar, deletes it by a long press on its row.
		tap(screen.findViewById(R.id.right));
		// The title bar's right button starts the history activity; that started intent is taken
		// from the screen and opened.
		UrineNewHistoryActivity_ history = MeTestSupport.open(UrineNewHistoryActivity_.class, shadowOf(screen).getNextStartedActivity());
		longPressDeletes(history.listView18.getRefreshableView(), "urine_records");
	}

	@Test
	public void pairedAnalyserSyncsFromAFingerSizedButton() {
		BluetoothAdapter adapter = MeTestSupport.bluetoothOn();
		UrineNewActivity_ screen = MeTestSupport.open(UrineNewActivity_.class, null);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		BluetoothDevice analyser = adapter.getRemoteDevice("00:11:22:33:44:88");
		shadowOf(analyser).setName("BLE-EMP-Ui");
		// Reporting the named device to the single scan callback leads the screen to open a GATT
		// connection, which get(0) below picks up.
		shadowOf(adapter).getSingleLeScanCallback().onLeScan(analyser, -40, new byte[31]);
		shadowOf(Looper.getMainLooper()).idle();
		BluetoothGatt gatt = shadowOf(analyser).getBluetoothGatts().get(0);
		// A primary service with one notify and one write characteristic is offered for discovery;
		// the notify one carries the 2902 client configuration descriptor, through which
		// notifications are switched on.
		BluetoothGattService service = new BluetoothGattService(UUID.fromString("000018F0-0000-1000-8000-00805F9B34FB"),
				BluetoothGattService.SERVICE_TYPE_PRIMARY);
		BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString("00002AF0-0000-1000-8000-00805F9B34FB"),
				BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
		notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
				BluetoothGattDescriptor.PERMISSION_WRITE));
		service.addCharacteristic(notify);
		service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("00002AF1-0000-1000-8000-00805F9B34FB"),
				BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
		shadowOf(gatt).addDiscoverableService(service);
		// A successful connection is reported so the screen can go on to discover the service
		// added above; the one-second idle runs that chain.
		shadowOf(analyser).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

		// Paired, the save button turns into 同步/数据, no smaller than a finger's 48dp each way, and asks the analyser.
		TextView sync = shown((TextView) screen.findViewById(R.id.fragment_urine_home_saveButton));
		assertEquals("同步\n数据", sync.getText().toString());
		// 48 dp is converted to pixels for this screen's density, so the size check holds at any
		// density.
		int finger = DensityUtil.dpToPx(screen, 48);
		assertTrue(sync.getWidth() >= finger && sync.getHeight() >= finger);
		tap(sync);
		// The tap must write exactly these seven bytes; getLatestWrittenBytes gives only the most
		// recent write.
		assertArrayEquals(new byte[]{(byte) 0x93, (byte) 0x8E, 0x04, 0x00, 0x08, 0x04, 0x10}, shadowOf(gatt).getLatestWrittenBytes());
	}

	/**
	 * A long press on the history's only row asks 确定删除: 取消 keeps its record, 确定 takes it from the list and from
	 * the stand-in's store.
	 */
	public static void longPressDeletes(ListView rows, String records) {
		MeTestSupport.firstRow(rows);
		// left is the count expected after each pass: 1 after 取消, then 0 after 确定. 取消 has to come
		// first, while the row still exists to be pressed.
		for (int left : new int[]{1, 0}) {
			// Position getHeaderViewsCount() is the first data row, past any header views.
			MeTestSupport.longPressItem(rows, rows.getHeaderViewsCount());
			View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
			shown(BloodPressureMeterTest.withText(dialog, "确定删除"));
			tap(BloodPressureMeterTest.withText(dialog, left == 1 ? "取消" : "确定"));
			// Both the store and the list must reach the count; headers and footers are taken off
			// getCount, so 1 means exactly one data row.
			until(() -> StubServer.store().list(records).size() == left
					&& rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == left);
		}
	}
}
