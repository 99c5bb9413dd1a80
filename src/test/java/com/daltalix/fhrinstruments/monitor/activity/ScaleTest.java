package com.daltalix.fhrinstruments.monitor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.daltalix.fhrinstruments.MeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** J30: the scale's frame gives the weight the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class ScaleTest {

	@Before
	public void setUp() {
		StubServer.start();
		MeTestSupport.signIn(1);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	@Test
	public void scaleWeightIsShown() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
		WeightNewActivity_ screen = Robolectric.buildActivity(WeightNewActivity_.class,
				new Intent().putExtra("week", 20)).setup().get();

		// A settled reading (0xCE) of 625 tenths of a kilogram.
		app.sendBroadcast(new Intent("ACTION_DATA_AVAILABLE").putExtra("data",
				new byte[]{(byte) 0xCE, 0x02, 0x71, 0x00, 0x00, 0x00, 0x00}));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(62.5f, screen.currentWeight, 0.001f);
		assertEquals("62.5", screen.weightInputText.getText().toString());
	}
}
