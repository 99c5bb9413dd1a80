/*
 * Drives the weight screens under Robolectric against the StubServer store, with user 1 signed in.
 * The main path runs the weight, height and age wizard, each step opened from the intent the
 * previous screen started. It then feeds an advertising scale's scan record and checks the saved
 * record in history and detail. Other tests cover entry by ruler and screens closing with no
 * stored user. They also cover a body-fat scale over GATT whose impedance goes to a calculator
 * WebView and back through funFromAndroid, and screens that load that page from its saved path.
 * Each ruler value follows from the ruler's start value plus the marks dragged times the step.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.shown;
import static com.daltalix.fhrinstruments.MeTestSupport.tap;
import static com.daltalix.fhrinstruments.MeTestSupport.tapItem;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.Swipe;
import com.daltalix.fhrinstruments.myinfo.activity.AgeSetActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.HeightSetActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.WeightSetActivity_;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.widget.ruler.RulerView;
import com.daltalix.fhrinstruments.widget.ruler.VerticalRulerView;
import com.daltalix.fhrinstruments.widget.ruler.WeightRulerView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/** After the height/age wizard, the advertising scale's reading is shown and saved, then listed in history and opened in detail. */
@RunWith(RobolectricTestRunner.class)
public class WeightScaleTest {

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
	public void scaleReadingIsSavedAndShownInHistoryAndDetail() {
		BluetoothAdapter adapter = MeTestSupport.bluetoothOn();

		// No height yet: the wizard asks weight, height and age by rulers, stores them and opens the scale screen.
		WeightSetActivity_ weightSet = MeTestSupport.open(WeightSetActivity_.class, new Intent().putExtra("forResult", false));
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		ViewGroup weightScroll = (ViewGroup) weightSet.findViewById(R.id.rulerScrollView);
		// The ruler view sits inside the scroll view's first child; its tick is the pixel spacing
		// of one 0.1 kg mark.
		float weightTick = ((WeightRulerView) ((ViewGroup) weightScroll.getChildAt(0)).getChildAt(0)).getTwoLineHeight();
		// From 30 kg, a mark each 0.1 kg.
		Swipe.drag(weightScroll, weightScroll.getScrollX() - 250 * weightTick, 0);
		// 30 + 250 × 0.1 = 55; this screen shows the whole kilogram with no decimal.
		assertEquals("55", shown((TextView) weightSet.findViewById(R.id.weightText)).getText().toString());
		tap(weightSet.findViewById(R.id.nextButton));
		// Each wizard step is opened from the intent its predecessor started, so the test follows
		// the app's own navigation.
		HeightSetActivity_ heightSet = MeTestSupport.open(HeightSetActivity_.class, shadowOf(weightSet).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		ViewGroup heightScroll = (ViewGroup) heightSet.findViewById(R.id.ruler_scroll);
		float heightTick = ((VerticalRulerView) ((ViewGroup) heightScroll.getChildAt(0)).getChildAt(0)).getTwoLineHeight();
		// Down from 200 cm, a mark each centimetre.
		Swipe.drag(heightScroll, 0, heightScroll.getScrollY() - 35 * heightTick);
		assertEquals("165", shown((TextView) heightSet.findViewById(R.id.value)).getText().toString());
		tap(heightSet.findViewById(R.id.button));
		AgeSetActivity_ ageSet = MeTestSupport.open(AgeSetActivity_.class, shadowOf(heightSet).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		((TextView) ageSet.findViewById(R.id.et_age)).setText("30");
		tap(ageSet.findViewById(R.id.bt_confirm));
		// The age screen may either start the next screen or finish, and either one ends the wait.
		until(() -> shadowOf(ageSet).peekNextStartedActivity() != null || ageSet.isFinishing());
		// Each value is checked in the server's users record as well as in the app's in-memory
		// user info.
		JsonObject user = StubServer.store().find("users", "id", 1);
		assertEquals(165, user.get("height").getAsInt());
		assertEquals(55f, user.get("weight").getAsFloat(), 0.001f);
		assertEquals(165, MyApp_.getInstance().getUserInfo().height);
		assertEquals(30, user.get("age").getAsInt());
		assertEquals(30, MyApp_.getInstance().getUserInfo().age);

		WeightNewActivity_ screen = MeTestSupport.open(WeightNewActivity_.class, shadowOf(ageSet).getNextStartedActivity());
		// Confirms that the wizard led to the scale screen itself.
		assertEquals(WeightNewActivity_.class.getName(), screen.getComponentName().getClassName());
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

		// The scale only advertises: a settled reading (0xCA) of 625 tenths of a kilogram, checksummed.
		byte[] record = new byte[62];
		// Bytes 23 and 24 hold the weight, high byte first: 0x02 × 256 + 0x71 = 512 + 113 = 625,
		// shown as 62.5 kg.
		record[23] = 0x02;
		record[24] = 0x71;
		record[27] = (byte) 0xCA;
		// The checksum is the sum of offsets 23 to 27: 2 + 113 + 0 + 0 + 202 = 317, which keeps 61
		// (0x3D) when cast to a byte; with 0xCA read as the signed −54, the int sum is already 61.
		record[28] = (byte) (record[23] + record[24] + record[25] + record[26] + record[27]);
		BluetoothDevice scale = adapter.getRemoteDevice("00:11:22:33:44:66");
		shadowOf(scale).setName("icomon");
		// The scale is reported only through the scan callback, with this record as its
		// advertising data; no GATT connection is set up for it.
		shadowOf(adapter).getSingleLeScanCallback().onLeScan(scale, -40, record);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("62.5", shown(screen.weightInputText).getText().toString());
		assertTrue(screen.isWeightConfirmed);

		// right_tv on the input page saves, and the record reaches weight_records asynchronously.
		tap(screen.inputPage.findViewById(R.id.right_tv));
		until(() -> StubServer.store().list("weight_records").size() > 0);
		JsonObject saved = StubServer.store().list("weight_records").get(0).getAsJsonObject();
		assertEquals(62.5f, saved.get("weight").getAsFloat(), 0.001f);

		// The history opens from the title bar; its row shows the reading.
		tap(screen.findViewById(R.id.right));
		WeightHistoryActivity_ history = MeTestSupport.open(WeightHistoryActivity_.class, shadowOf(screen).getNextStartedActivity());
		ListView list = history.listView19.getRefreshableView();
		View row = MeTestSupport.firstRow(list);
		shown(BloodPressureMeterTest.withText(row, "体重 62.5kg"));
		// The week label is built from the saved record's test_week, so it matches whichever week
		// was stored.
		shown(BloodPressureMeterTest.withText(row, "孕" + saved.get("test_week").getAsInt() + "周"));
		// Tapping the first data row, past any headers, starts the detail activity whose intent is
		// opened next.
		tapItem(list, list.getHeaderViewsCount());
		Intent open = shadowOf(history).getNextStartedActivity();

		WeightDetailActivity_ detail = MeTestSupport.open(WeightDetailActivity_.class, open);
		TextView weight = (TextView) detail.findViewById(R.id.tv_detail_weight);
		// The detail shows its weight only after it has opened, so the test waits for 62.5 before
		// checking that it is shown.
		until(() -> "62.5".equals(weight.getText().toString()));
		assertEquals("62.5", shown(weight).getText().toString());
	}

	@Test
	public void rulerEntryIsSaved() {
		WeightNewActivity_ screen = MeTestSupport.open(WeightNewActivity_.class, new Intent());
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		ViewGroup scroll = shown((ViewGroup) screen.inputPage.findViewById(R.id.scrollview1));
		float tick = ((RulerView) ((ViewGroup) scroll.getChildAt(0)).getChildAt(0)).getTwoLineHeight();
		// From 30 kg, a mark each 0.1 kg.
		Swipe.drag(scroll, scroll.getScrollX() - 280 * tick, 0);
		// 30 + 280 × 0.1 = 58.0; this screen keeps one decimal.
		assertEquals("58.0", shown(screen.weightInputText).getText().toString());
		tap(screen.inputPage.findViewById(R.id.right_tv));
		until(() -> StubServer.store().list("weight_records").size() > 0);
		assertEquals(58f, StubServer.store().list("weight_records").get(0).getAsJsonObject().get("weight").getAsFloat(), 0.001f);

		// The screen turns to the chart page; a finger drawn down the screen brings the ruler back.
		until(() -> screen.pager.getCurrentItem() == 1);
		BloodPressureMeterTest.settle(screen.pager);
		// A downward drag over 80% of the pager's height turns it back to page 0; settling before
		// and after lets each page change finish.
		Swipe.drag(screen.pager, 0, screen.pager.getHeight() * 0.8f);
		BloodPressureMeterTest.settle(screen.pager);
		assertEquals(0, screen.pager.getCurrentItem());
		shown(screen.inputPage.findViewById(R.id.right_tv));
	}

	@Test
	public void weightScreensOpenedWithNoStoredUserClose() {
		// The stored userInfo preference and the in-memory copy are both cleared, so no user is
		// available from either.
		PrefsUtils.putString(MyApp_.getInstance(), "userInfo", "");
		MyApp_.getInstance().clearUserInfo();
		// Each screen must be finishing right after it opens without a user; the detail screen is
		// opened with a record_id all the same.
		assertTrue(MeTestSupport.open(WeightNewActivity_.class, new Intent()).isFinishing());
		assertTrue(MeTestSupport.open(WeightNewLow4Point3Activity_.class, null).isFinishing());
		assertTrue(MeTestSupport.open(WeightDetailActivity_.class, new Intent().putExtra("record_id", 1)).isFinishing());
	}

	@Test
	public void scaleImpedanceGivesTheBodyComposition() throws Exception {
		// Height 160 is written into the stored user and user 1 is signed in again after the
		// change; the calculator call below expects 160.
		StubServer.store().find("users", "id", 1).addProperty("height", 160);
		MeTestSupport.signIn(1);
		BluetoothAdapter adapter = MeTestSupport.bluetoothOn();
		WeightNewActivity_ screen = MeTestSupport.open(WeightNewActivity_.class, new Intent());
		// The field is declared on WeightNewActivity rather than the generated subclass, so it is
		// looked up there and made accessible.
		Field field = WeightNewActivity.class.getDeclaredField("webView");
		field.setAccessible(true);
		WebView calculator = (WebView) field.get(screen);
		// The calculator page is fetched from the stand-in and loaded from where it was saved.
		String page = FileUtil.getNetFilePath("heightCal.html");
		until(() -> ("file://" + page).equals(shadowOf(calculator).getLastLoadedUrl()));
		// The saved file must hold funFromjs, the function the reading is passed to below.
		assertTrue(new String(Files.readAllBytes(Paths.get(page)), "utf-8").contains("function funFromjs"));

		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		BluetoothDevice scale = adapter.getRemoteDevice("00:11:22:33:44:77");
		shadowOf(scale).setName("ElecScalesBH");
		shadowOf(adapter).getSingleLeScanCallback().onLeScan(scale, -40, new byte[31]);
		shadowOf(Looper.getMainLooper()).idle();
		// The scan result makes the screen open a GATT connection; its first connection object is
		// given the service below.
		BluetoothGatt gatt = shadowOf(scale).getBluetoothGatts().get(0);
		// Only a notify characteristic with its 2902 client configuration descriptor is offered;
		// no write characteristic is added for this scale.
		BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
				BluetoothGattService.SERVICE_TYPE_PRIMARY);
		BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"),
				BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
		notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
				BluetoothGattDescriptor.PERMISSION_WRITE));
		service.addCharacteristic(notify);
		shadowOf(gatt).addDiscoverableService(service);
		shadowOf(scale).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

		// A settled body fat reading (0xCE): 625 tenths of a kilogram, impedance 512.
		notify.setValue(new byte[]{(byte) 0xCE, 0x02, 0x71, 0x02, 0x00, 0, 0});
		// The notification is delivered by calling the GATT callback directly.
		shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("62.5", screen.weightInputText.getText().toString());
		assertEquals("体脂秤已连接", screen.titleText.getText().toString());
		// The call carries the 62.5 kg reading, the 160 cm height stored above and the 512
		// impedance.
		assertEquals("javascript:funFromjs(28,62.5,160,512)", shadowOf(calculator).getLastLoadedUrl());
		// Robolectric's WebView runs no script: the page's answer for these values comes back on its bridge.
		screen.funFromAndroid("26.2004848,53.873646096,43.587838665,4.058973336,1324,16.375303");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("26.2 %", shown((TextView) screen.inputPage.findViewById(R.id.fat_rate)).getText().toString());

		tap(screen.inputPage.findViewById(R.id.right_tv));
		until(() -> StubServer.store().list("weight_records").size() > 0);
		JsonObject saved = StubServer.store().list("weight_records").get(0).getAsJsonObject();
		assertEquals(62.5f, saved.get("weight").getAsFloat(), 0.001f);
		// Saved as strings: 26.2004848 becomes "26.2", the fifth value gives "1324", and
		// 43.587838665 becomes "43.5", cut rather than rounded to one decimal; HBR keeps the 512
		// impedance.
		assertEquals("26.2", saved.get("bodyFatRate").getAsString());
		assertEquals("1324", saved.get("basalMetabolism").getAsString());
		assertEquals("43.5", saved.get("muscle").getAsString());
		assertEquals(512, saved.get("HBR").getAsInt());
		// The chart page shows the saved reading's BMI.
		TextView bmi = (TextView) screen.chartPage.findViewById(R.id.week_weight_show);
		// BMI = 62.5 / 1.6² = 62.5 / 2.56 = 24.41, shown as 24.4.
		until(() -> "BMI 24.4".equals(bmi.getText().toString()));
		BloodPressureMeterTest.settle(screen.pager);
		assertEquals("BMI 24.4", shown(bmi).getText().toString());
		// Only the form of the range is matched, not its numbers.
		assertTrue(((TextView) screen.chartPage.findViewById(R.id.normal_range_show)).getText().toString().matches("正常范围 [0-9.]+ - [0-9.]+kg"));
	}

	@Test
	public void olderScaleScreenLoadsTheCalculatorPageFromWhereItIsSaved() throws Exception {
		// the page the weight screen saved on an earlier visit
		String page = FileUtil.getNetFilePath("heightCal.html");
		// The page is written before the screen opens, so it is already at its saved path when the
		// screen looks there.
		Files.write(Paths.get(page), "<html><script>function funFromjs(){}</script></html>".getBytes("utf-8"));
		WeightNewLow4Point3Activity_ screen = MeTestSupport.open(WeightNewLow4Point3Activity_.class, null);
		// heightWebView is declared on WeightNewLow4Point3Activity, so reflection looks it up
		// there.
		Field field = WeightNewLow4Point3Activity.class.getDeclaredField("heightWebView");
		field.setAccessible(true);
		// There is no wait here: the file URL must already be loaded once the screen has opened.
		assertEquals("file://" + page, shadowOf((WebView) field.get(screen)).getLastLoadedUrl());
	}

	@Test
	@Config(qualifiers = "+450dpi")
	public void olderScaleScreenRulerShowsAndSavesTheMarkItStopsOn() {
		WeightNewLow4Point3Activity_ screen = MeTestSupport.open(WeightNewLow4Point3Activity_.class, null);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		ViewGroup scroll = shown((ViewGroup) screen.findViewById(R.id.ruler_scroll));
		float tick = ((WeightRulerView) ((ViewGroup) scroll.getChildAt(0)).getChildAt(0)).getTwoLineHeight();
		// From 30 kg, a mark each 0.1 kg; at 450 dpi a mark is 22.5 px, so the ruler stops on the whole pixel just short of 50.1.
		Swipe.drag(scroll, scroll.getScrollX() - 201 * tick, 0);
		// 30 + 201 × 0.1 = 50.1; the saved record must carry the same 50.1 despite the half pixel
		// the ruler drops.
		assertEquals("50.1", shown((TextView) screen.findViewById(R.id.new_weight_input)).getText().toString());
		tap(screen.findViewById(R.id.btn_save));
		until(() -> StubServer.store().list("weight_records").size() > 0);
		assertEquals(50.1f, StubServer.store().list("weight_records").get(0).getAsJsonObject().get("weight").getAsFloat(), 0.001f);
	}

	@Test
	public void calculationScreenLoadsTheFetchedPageFromWhereItSavedIt() {
		WeightCalculationActivity_ screen = MeTestSupport.open(WeightCalculationActivity_.class, null);
		String page = FileUtil.getNetFilePath("heightCal.html");
		// The calculation screen's webView is read directly, and the test passes once the saved
		// page's file URL has loaded.
		until(() -> ("file://" + page).equals(shadowOf(screen.webView).getLastLoadedUrl()));
	}
}
