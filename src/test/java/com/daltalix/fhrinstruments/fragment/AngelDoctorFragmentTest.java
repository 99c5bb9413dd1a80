package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.widget.ListView;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.hospital.activity.HospitalChooseActivity_;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.StubServer;

import static com.daltalix.fhrinstruments.MeTestSupport.shadow;
import static com.daltalix.fhrinstruments.MeTestSupport.signIn;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J8: the hospital home of user 1 (hospital 1), switched to a hospital of the located city. */
@RunWith(RobolectricTestRunner.class)
public class AngelDoctorFragmentTest {

	@Before
	public void setUp() {
		StubServer.start();
		signIn(1);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	@Test
	public void homeLoadsTheUsersHospitalAndSwitchesToTheOnePickedInTheCity() {
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		AngelDoctorFragment_ home = (AngelDoctorFragment_) main.getSupportFragmentManager()
				.findFragmentByTag(AngelDoctorFragment_.class.getName());
		until(() -> home.homeInfo != null);
		assertEquals(1, home.homeInfo.hospitalId);

		home.getView().findViewById(R.id.textSwitch).performClick();
		ShadowActivity.IntentForResult pick = shadow(main).getNextStartedActivityForResult();
		HospitalChooseActivity_ chooser = Robolectric.buildActivity(HospitalChooseActivity_.class, pick.intent).setup().get();
		ListView list = ((PullToRefreshListView) chooser.findViewById(R.id.listView14)).getRefreshableView();
		// The header rows (the last one shows the user's hospital) come first; the located city's hospitals follow.
		until(() -> list.getAdapter() != null && list.getAdapter().getCount() == list.getHeaderViewsCount() + 2);
		list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
		assertTrue(chooser.isFinishing());
		shadow(main).receiveResult(pick.intent, Activity.RESULT_OK, shadow(chooser).getResultIntent());
		until(() -> home.homeInfo.hospitalId == 2);
		assertEquals("第一人民医院", home.hospitalName);
	}
}
