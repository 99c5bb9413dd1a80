package com.daltalix.fhrinstruments.monitor.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.myinfo.activity.AgeSetActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.HeightSetActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.WeightSetActivity_;
import com.daltalix.fhrinstruments.service.BluetoothLeService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import server.StubServer;

/** J30: after the height/age wizard, the advertising scale's reading is shown and saved, then listed in history and opened in detail. */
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
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothLeService leService = Robolectric.setupService(BluetoothLeService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class),
				leService.onBind(new Intent()));

		// No height yet: the wizard asks weight, height and age, stores them and opens the scale screen.
		// (The rulers write their value texts as they scroll; the test writes them as a scroll would.)
		WeightSetActivity_ weightSet = MeTestSupport.open(WeightSetActivity_.class, new Intent().putExtra("forResult", false));
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		((TextView) weightSet.findViewById(R.id.weightText)).setText("55");
		weightSet.findViewById(R.id.nextButton).performClick();
		HeightSetActivity_ heightSet = MeTestSupport.open(HeightSetActivity_.class, shadowOf(weightSet).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		((TextView) heightSet.findViewById(R.id.value)).setText("160");
		heightSet.findViewById(R.id.button).performClick();
		AgeSetActivity_ ageSet = MeTestSupport.open(AgeSetActivity_.class, shadowOf(heightSet).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		((TextView) ageSet.findViewById(R.id.et_age)).setText("28");
		ageSet.findViewById(R.id.bt_confirm).performClick();
		until(() -> shadowOf(ageSet).getNextStartedActivity() != null || ageSet.isFinishing());
		JsonObject user = StubServer.store().find("users", "id", 1);
		assertEquals(160, user.get("height").getAsInt());
		assertEquals(55f, user.get("weight").getAsFloat(), 0.001f);
		assertEquals(160, MyApp_.getInstance().getUserInfo().height);

		WeightNewActivity_ screen = MeTestSupport.open(WeightNewActivity_.class, shadowOf(ageSet).getNextStartedActivity());
		assertEquals(WeightNewActivity_.class.getName(), screen.getComponentName().getClassName());
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

		// The scale only advertises: a settled reading (0xCA) of 625 tenths of a kilogram, checksummed.
		byte[] record = new byte[62];
		record[23] = 0x02;
		record[24] = 0x71;
		record[27] = (byte) 0xCA;
		record[28] = (byte) (record[23] + record[24] + record[25] + record[26] + record[27]);
		BluetoothDevice scale = adapter.getRemoteDevice("00:11:22:33:44:66");
		shadowOf(scale).setName("icomon");
		shadowOf(adapter).getSingleLeScanCallback().onLeScan(scale, -40, record);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("62.5", screen.weightInputText.getText().toString());
		assertTrue(screen.isWeightConfirmed);

		screen.inputPage.findViewById(R.id.right_tv).performClick();
		until(() -> StubServer.store().list("weight_records").size() > 0);
		JsonObject saved = StubServer.store().list("weight_records").get(0).getAsJsonObject();
		assertEquals(62.5f, saved.get("weight").getAsFloat(), 0.001f);

		WeightHistoryActivity_ history = MeTestSupport.open(WeightHistoryActivity_.class, new Intent());
		until(() -> history.historyAdapter.getCount() > 0);
		assertEquals(62.5, history.historyAdapter.getEntry(0).weight, 0.001);
		ListView list = history.listView19.getRefreshableView();
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent open = shadowOf(history).getNextStartedActivity();

		WeightDetailActivity_ detail = MeTestSupport.open(WeightDetailActivity_.class, open);
		TextView weight = (TextView) detail.findViewById(R.id.tv_detail_weight);
		until(() -> "62.5".equals(weight.getText().toString()));
		assertEquals("62.5", weight.getText().toString());
	}
}
