package com.daltalix.fhrinstruments.angle.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.shown;
import static com.daltalix.fhrinstruments.MeTestSupport.tap;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.monitor.activity.BloodPressureMeterTest;
import com.daltalix.fhrinstruments.monitor.activity.OximeterHistoryActivity_;
import com.daltalix.fhrinstruments.monitor.activity.UrineAnalyserTest;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/** The oximeter's readings are shown, and saving uploads them and stores the averages on the server. */
@RunWith(RobolectricTestRunner.class)
public class OximeterTest {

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

	private static ShadowLooper mainLooper() {
		return Shadow.extract(Looper.getMainLooper());
	}

	@Test
	public void readingsAreShownAndSaved() {
		// The measurement files are written to the SD card before they are uploaded.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		BluetoothAdapter adapter = MeTestSupport.bluetoothOn();
		ShadowBluetoothAdapter shadowAdapter = Shadow.extract(adapter);

		OximeterNewActivity_ screen = MeTestSupport.open(OximeterNewActivity_.class, null);
		mainLooper().idleFor(1, TimeUnit.SECONDS);

		BluetoothDevice oximeter = adapter.getRemoteDevice("00:11:22:33:44:66");
		ShadowBluetoothDevice shadowOximeter = Shadow.extract(oximeter);
		shadowOximeter.setName("Medical");
		shadowAdapter.getSingleLeScanCallback().onLeScan(oximeter, -40, new byte[31]);
		mainLooper().idle();
		BluetoothGatt gatt = shadowOximeter.getBluetoothGatts().get(0);
		ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);

		BluetoothGattService service = new BluetoothGattService(UUID.fromString("cdeacb80-5235-4c07-8846-93a37ee6b86d"),
				BluetoothGattService.SERVICE_TYPE_PRIMARY);
		BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString("cdeacb81-5235-4c07-8846-93a37ee6b86d"),
				BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
		notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
				BluetoothGattDescriptor.PERMISSION_WRITE));
		service.addCharacteristic(notify);
		shadowGatt.addDiscoverableService(service);
		shadowOximeter.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
		mainLooper().idleFor(1, TimeUnit.SECONDS);

		// Start recording, then the device's value frame: pulse 72, oxygen 98.
		tap(screen.findViewById(R.id.tv_action));
		notify.setValue(new byte[]{(byte) 0x81, 72, 98, 0});
		shadowGatt.getGattCallback().onCharacteristicChanged(gatt, notify);
		mainLooper().idle();
		assertEquals("98", shown((TextView) screen.homeFragment.getView().findViewById(R.id.first_value)).getText().toString());
		assertEquals("72", shown((TextView) screen.homeFragment.getView().findViewById(R.id.tv_status)).getText().toString());

		tap(screen.findViewById(R.id.tv_action));
		until(() -> StubServer.store().list("oxygen_records").size() > 0);
		JsonObject saved = StubServer.store().list("oxygen_records").get(0).getAsJsonObject();
		assertEquals(98, saved.get("average_oxygen").getAsInt());
		assertEquals(72, saved.get("average_pulse_rate").getAsInt());
		until(() -> screen.saved);
		assertEquals(1, screen.pager.getCurrentItem());

		// The history, opened from the title bar, shows the reading's averages on its row.
		tap(screen.findViewById(R.id.right));
		OximeterHistoryActivity_ history = MeTestSupport.open(OximeterHistoryActivity_.class,
				MeTestSupport.shadow(screen).getNextStartedActivity());
		ListView rows = ((PullToRefreshListView) history.findViewById(R.id.listView)).getRefreshableView();
		View row = MeTestSupport.firstRow(rows);
		shown(BloodPressureMeterTest.withText(row, "脉率 72"));
		shown(BloodPressureMeterTest.withText(row, "血氧 98%"));
		UrineAnalyserTest.longPressDeletes(rows, "oxygen_records");
	}

	/** Back and 保存 with the oximeter connected but no valid reading yet: nothing is uploaded, the loading clears and the screen closes. */
	@Test
	public void savingBeforeAnyReadingCloses() {
		OximeterActivity_ screen = connectOximeter(OximeterActivity_.class, new Intent().putExtra("TAG", "1"));

		View window = screen.getWindow().getDecorView();
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		mainLooper().idle();
		tap(BloodPressureMeterTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存"));
		until(screen::isFinishing);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** With no user stored the screen opens, as its list request allows, and shows the oximeter topic's news. */
	@Test
	public void opensWithNoStoredUser() {
		PrefsUtils.putString(MyApp_.getInstance(), "userInfo", "");
		MyApp_.getInstance().clearUserInfo();
		OximeterActivity_ screen = MeTestSupport.open(OximeterActivity_.class, new Intent().putExtra("TAG", "1"));
		until(() -> BloodPressureMeterTest.withText(screen.viewpager, "孕期血氧偏低怎么办") != null);
		assertFalse(screen.isFinishing());
	}

	/** The screen's link to its meter, once connected. */
	private BluetoothGatt gatt;

	/** Opens the oximeter screen and connects its meter. */
	private <T extends Activity> T connectOximeter(Class<T> type, Intent intent) {
		BluetoothAdapter adapter = MeTestSupport.bluetoothOn();
		ShadowBluetoothAdapter shadowAdapter = Shadow.extract(adapter);
		T screen = MeTestSupport.open(type, intent);
		mainLooper().idleFor(1, TimeUnit.SECONDS);
		BluetoothDevice oximeter = adapter.getRemoteDevice("00:11:22:33:44:66");
		ShadowBluetoothDevice shadowOximeter = Shadow.extract(oximeter);
		shadowOximeter.setName("Medical");
		shadowAdapter.getSingleLeScanCallback().onLeScan(oximeter, -40, new byte[31]);
		mainLooper().idle();
		shadowOximeter.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
		gatt = shadowOximeter.getBluetoothGatts().get(0);
		mainLooper().idleFor(1, TimeUnit.SECONDS);
		// The screen's own requests are answered first: each reply clears the loading that a save shows.
		until(MeTestSupport::answered);
		return screen;
	}

	/** The meter's value frame: pulse, oxygen and PI. */
	private void reading(int pulse, int oxygen) {
		BluetoothGattCharacteristic values = new BluetoothGattCharacteristic(UUID.fromString("cdeacb81-5235-4c07-8846-93a37ee6b86d"),
				BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
		values.setValue(new byte[]{(byte) 0x81, (byte) pulse, (byte) oxygen, 0});
		((ShadowBluetoothGatt) Shadow.extract(gatt)).getGattCallback().onCharacteristicChanged(gatt, values);
		mainLooper().idle();
	}

	/** Back and 保存 after a reading while the network is down: the loading clears and the failed save is told. */
	@Test
	public void savingWhileTheNetworkIsDownSaysSo() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		OximeterActivity_ screen = connectOximeter(OximeterActivity_.class, new Intent().putExtra("TAG", "1"));
		reading(72, 98);
		// The network is down: the proxy port takes no connection.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		View window = screen.getWindow().getDecorView();
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		mainLooper().idle();
		tap(BloodPressureMeterTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存"));
		until(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("数据上传失败，请重试", ShadowToast.getTextOfLatestToast());
	}

	/** Saving a reading while the network is down: the loading clears and the failed save is told. */
	@Test
	public void newScreenSavingWhileTheNetworkIsDownSaysSo() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		OximeterNewActivity_ screen = connectOximeter(OximeterNewActivity_.class, null);
		tap(screen.findViewById(R.id.tv_action));
		reading(72, 98);
		// The network is down: the proxy port takes no connection.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		tap(screen.findViewById(R.id.tv_action));
		until(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("数据上传失败，请重试", ShadowToast.getTextOfLatestToast());
	}
}
