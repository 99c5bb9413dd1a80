/*
 * Robolectric tests drive the lipid screen against the stub server, which each test starts with
 * user 1 signed in. The first fakes the meter end to end: a scan result advertising the service, a
 * GATT connection offering it, and the result text arriving as notifications; it then checks the
 * save, the record page and the history row. The second enters values through the number-picker
 * dialogs instead. The third declines an overwrite while leaving for the history, then saves again
 * with overwrite. The helpers at the end tap pickers and read the record page's detail grid.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.shown;
import static com.daltalix.fhrinstruments.MeTestSupport.tap;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.widget.Dialog.LipidInputDialog;
import com.daltalix.fhrinstruments.widget.v4.LipidItemView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/** The lipid meter found through iGate sends its text, which is shown, saved and shown again as a record. */
@RunWith(RobolectricTestRunner.class)
public class LipidMeterTest {

	/**
	 * Places a 16-bit id in the Bluetooth base UUID, so "2902" gives
	 * 00002902-0000-1000-8000-00805f9b34fb.
	 */
	private static UUID uuid(String shortId) {
		return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
	}

	/**
	 * Builds a characteristic that can be read and can notify. It carries the client
	 * characteristic configuration descriptor (0x2902), which a client writes to switch
	 * notifications on.
	 */
	private static BluetoothGattCharacteristic notifying(String shortId) {
		BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid(shortId),
				BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
				BluetoothGattCharacteristic.PERMISSION_READ);
		c.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
		return c;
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
	public void meterTextIsShownSavedAndListed() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		shadowOf(adapter).setEnabled(true);

		LipidActivity_ screen = MeTestSupport.open(LipidActivity_.class, new Intent());
		shadowOf(Looper.getMainLooper()).idle();

		// The meter advertises the iGate service UUID (a 128-bit list, least significant byte first).
		UUID service = UUID.fromString("C14D2C0A-401F-B7A9-841F-E2E93B80F631");
		// One advertising structure. Its length byte is 17: one type byte plus the 16 UUID bytes.
		byte[] adv = new byte[31];
		adv[0] = 17;
		// Type 0x07 is a complete list of 128-bit service UUIDs.
		adv[1] = 0x07;
		// Bytes 2-9 take the low 64 bits and bytes 10-17 the high 64 bits, each lowest byte first,
		// so the whole UUID is reversed. For example, i = 0 puts 0x31, the last byte of F631, in
		// adv[2].
		for (int i = 0; i < 8; i++) {
			adv[2 + i] = (byte) (service.getLeastSignificantBits() >>> (8 * i));
			adv[10 + i] = (byte) (service.getMostSignificantBits() >>> (8 * i));
		}
		BluetoothDevice meter = adapter.getRemoteDevice("00:11:22:33:44:77");
		// ScanRecord.parseFromBytes is hidden from the public API, so it is reached by reflection.
		ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
				ClassParameter.from(byte[].class, adv));
		// The screen has started an LE scan by now. The first callback it registered receives the
		// fake result.
		ScanCallback scan = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
		// The arguments are the device, the parsed record, an RSSI of -40 and a timestamp of 0.
		scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(meter, record, -40, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// Handling the scan result made the screen connect, so the meter now has a GATT client.
		BluetoothGatt gatt = shadowOf(meter).getBluetoothGatts().get(0);

		BluetoothGattService lipid = new BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
		BluetoothGattCharacteristic data = notifying("2a4d");
		lipid.addCharacteristic(data);
		lipid.addCharacteristic(notifying("2a4f"));
		shadowOf(gatt).addDiscoverableService(lipid);
		// The service must be discoverable before the connection is reported. The one-second idle
		// then runs the work the screen posts on connecting.
		shadowOf(meter).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertEquals("设备已连接", shown((TextView) screen.findViewById(R.id.statusTextView)).getText().toString());

		// The result text arrives in two packets.
		String text = "CHOL: 5.20mmol/L\r\nHDL: 1.30mmol/L\r\nTRIG: 1.50mmol/L\r\nCHOL/HDL: 4.00\r\nLDL: 3.90mmol/L\r\n\r\n";
		// The split at 20 characters, matching the default 20-byte notification payload, lands
		// inside the first line. The screen has to join the packets before it can parse anything.
		// The text is ASCII, so the characters and the UTF-8 bytes line up.
		for (String part : new String[]{text.substring(0, 20), text.substring(20)}) {
			data.setValue(part.getBytes(StandardCharsets.UTF_8));
			shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, data);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("5.20", shown((LipidItemView) screen.findViewById(R.id.item_chol)).getResult());
		assertEquals("1.30", shown((LipidItemView) screen.findViewById(R.id.item_hdl)).getResult());

		tap(screen.findViewById(R.id.submitButtonTextView));
		until(() -> StubServer.store().list("lipid_records").size() > 0);
		JsonObject saved = StubServer.store().list("lipid_records").get(0).getAsJsonObject();
		assertEquals("5.20", saved.get("chol").getAsString());
		assertEquals("1.50", saved.get("trig").getAsString());

		// The screen turns to its record page, which lists the reading under today's date.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		TextView date = (TextView) screen.recordFragment.getView().findViewById(R.id.date_text);
		// The date text fills in only after the save's reply has turned the pager to page 1 and
		// the record page has loaded.
		until(() -> today.equals(date.getText().toString()));
		assertEquals(1, screen.viewPager.getCurrentItem());
		// Settling finishes the smooth scroll, so that the date view is on screen when it is
		// checked.
		BloodPressureMeterTest.settle(screen.viewPager);
		assertEquals(today, shown(date).getText().toString());

		// Its page loads the reading's detail: the cholesterol row shows the saved value.
		until(() -> "5.20".equals(detailRow(screen, 1)));
		assertEquals("5.20", shown((TextView) recordGrid(screen).getChildAt(1).findViewById(R.id.value)).getText().toString());
		shown(((View) recordGrid(screen).getParent()).findViewById(R.id.recordChartFrameLayout));

		// An LDL of 3.90 mmol/L is high: the history, opened from the title bar, says so on the reading's row.
		tap(screen.findViewById(R.id.right));
		LipidHistoryActivity_ history = MeTestSupport.open(LipidHistoryActivity_.class, shadowOf(screen).getNextStartedActivity());
		ListView rows = history.listView15.getRefreshableView();
		View row = MeTestSupport.firstRow(rows);
		// The pull-to-refresh list adds header and footer rows, so these are subtracted to count
		// exactly one reading.
		assertEquals(1, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
		shown(BloodPressureMeterTest.withText(row, "异常"));
		UrineAnalyserTest.longPressDeletes(rows, "lipid_records");
	}

	@Test
	public void valuesSteppedOnThePickersAreSaved() {
		LipidActivity_ screen = MeTestSupport.open(LipidActivity_.class, new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		// Each item's dialog opens at 0.00; taps on the pickers' up buttons step its parts.
		int[][] entries = {{R.id.item_chol, 5, 1}, {R.id.item_hdl, 1, 1}, {R.id.item_tg, 1, 2}};
		StringBuilder picked = new StringBuilder();
		for (int[] entry : entries) {
			tap(screen.findViewById(entry[0]).findViewById(R.id.btn_lipid_input));
			LipidInputDialog dialog = null;
			// Dialogs shown for earlier items stay in the shown list. Keeping the last
			// LipidInputDialog picks the one just opened.
			for (Dialog shown : ShadowDialog.getShownDialogs()) {
				dialog = shown instanceof LipidInputDialog ? (LipidInputDialog) shown : dialog;
			}
			NumberPicker integer = (NumberPicker) dialog.findViewById(R.id.integer);
			NumberPicker decimal = (NumberPicker) dialog.findViewById(R.id.decimal);
			step(integer, entry[1]);
			step(decimal, entry[2]);
			picked.append(shownValue(integer)).append('.').append(shownValue(decimal)).append(' ');
			tap(dialog.findViewById(R.id.confirm));
		}
		// Each entry appends a trailing space, hence the space at the end.
		assertEquals("5.01 1.01 1.02 ", picked.toString());
		assertEquals("1.01", ((LipidItemView) screen.findViewById(R.id.item_hdl)).getResult());

		tap(screen.findViewById(R.id.submitButtonTextView));
		until(() -> StubServer.store().list("lipid_records").size() > 0);
		JsonObject saved = StubServer.store().list("lipid_records").get(0).getAsJsonObject();
		assertEquals("5.01", saved.get("chol").getAsString());
		// item_tg's value is saved under "trig": the third entry stepped to 1.02.
		assertEquals("1.02", saved.get("trig").getAsString());
	}

	@Test
	public void saveTurnsToTheRecordPageAfterAnOverwriteDeclinedOnLeavingForHistory() {
		// Today's reading is already on the server.
		JsonObject today = new JsonObject();
		// The id is drawn from the store so that it does not clash with records the server
		// creates.
		today.addProperty("id", StubServer.store().newId());
		today.addProperty("user_id", 1);
		for (String k : new String[]{"chol", "hdl", "trig"}) {
			today.addProperty(k, "1.00");
		}
		// A time stamped now puts the record on today, which is what makes a later save ask to
		// overwrite it.
		today.addProperty("addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		StubServer.store().list("lipid_records").add(today);
		LipidActivity_ screen = MeTestSupport.open(LipidActivity_.class, new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		for (int item : new int[]{R.id.item_chol, R.id.item_hdl, R.id.item_tg}) {
			tap(screen.findViewById(item).findViewById(R.id.btn_lipid_input));
			LipidInputDialog dialog = null;
			for (Dialog shown : ShadowDialog.getShownDialogs()) {
				dialog = shown instanceof LipidInputDialog ? (LipidInputDialog) shown : dialog;
			}
			// Only the integer picker is stepped, so each item reads 2.00.
			step((NumberPicker) dialog.findViewById(R.id.integer), 2);
			tap(dialog.findViewById(R.id.confirm));
		}
		// Leaving for the history asks to save; saving asks to overwrite today's reading, which is declined.
		tap(screen.findViewById(R.id.right));
		// The save prompt comes first. The overwrite prompt only appears once the server's answer
		// is in, hence the wait before declining it.
		tap(BloodPressureMeterTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存数据"));
		until(() -> BloodPressureMeterTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "放弃存储") != null);
		tap(BloodPressureMeterTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "放弃存储"));
		// A later save with the button, overwriting, stays on the screen and turns to the record page.
		tap(screen.findViewById(R.id.submitButtonTextView));
		until(() -> BloodPressureMeterTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "覆盖") != null);
		tap(BloodPressureMeterTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "覆盖"));
		// After the overwrite, chol in the one stored record reads 2.00.
		until(() -> "2.00".equals(StubServer.store().list("lipid_records").get(0).getAsJsonObject().get("chol").getAsString()));
		until(() -> screen.viewPager.getCurrentItem() == 1);
		// No activity was started, so the earlier decline did not go on to leave for the history.
		assertNull(shadowOf(screen).peekNextStartedActivity());
	}

	/** Taps the picker's up button (its first child) as many times as steps. */
	private static void step(NumberPicker picker, int steps) {
		for (int i = 0; i < steps; i++) {
			tap(picker.getChildAt(0));
		}
	}

	/** The value the picker shows between its buttons. */
	private static String shownValue(NumberPicker picker) {
		return shown((TextView) picker.getChildAt(1)).getText().toString();
	}

	/** The value text of a laid-out row of the record page's detail grid, or null before the row exists. */
	private static String detailRow(LipidActivity screen, int row) {
		GridView grid = recordGrid(screen);
		// A grid with no more children than the row index has not laid that row out yet.
		if (grid == null || grid.getChildCount() <= row) {
			return null;
		}
		return ((TextView) grid.getChildAt(row).findViewById(R.id.value)).getText().toString();
	}

	/** The detail grid of the record page's shown day, or null before the page exists. */
	private static GridView recordGrid(LipidActivity screen) {
		// The fragment list may hold null slots. The first page that has a view is taken as the
		// shown day.
		for (Fragment page : screen.recordFragment.getChildFragmentManager().getFragments()) {
			if (page != null && page.getView() != null) {
				return (GridView) page.getView().findViewById(R.id.bloodrecordGridView);
			}
		}
		return null;
	}
}
