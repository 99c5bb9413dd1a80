package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.hospital.activity.AreaPickActivity_;
import com.daltalix.fhrinstruments.hospital.activity.HospitalChooseActivity_;
import com.daltalix.fhrinstruments.hospital.activity.HospitalChooseSearchActivity_;
import com.daltalix.fhrinstruments.hospital.activity.HospitalQueryPayActivity_;
import com.daltalix.fhrinstruments.model.CodeMessage;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.StubServer;

import static com.daltalix.fhrinstruments.MeTestSupport.shadow;
import static com.daltalix.fhrinstruments.MeTestSupport.signIn;
import static com.daltalix.fhrinstruments.MeTestSupport.tap;
import static com.daltalix.fhrinstruments.MeTestSupport.tapItem;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The hospital home of user 1 (hospital 1), switched to a hospital of the located city. */
@RunWith(RobolectricTestRunner.class)
public class AngelDoctorFragmentTest {

	@Before
	public void setUp() {
		StubServer.start();
		signIn(1);
	}

	@After
	public void tearDown() {
		MeTestSupport.closeAll();
		StubServer.stop();
	}

	@Test
	public void homeLoadsTheUsersHospitalAndSwitchesToTheOnePickedInTheCity() {
		MainActivity_ main = MeTestSupport.open(MainActivity_.class, null);
		AngelDoctorFragment_ home = (AngelDoctorFragment_) main.getSupportFragmentManager()
				.findFragmentByTag(AngelDoctorFragment_.class.getName());
		until(() -> home.homeInfo != null);
		assertEquals(1, home.homeInfo.hospitalId);
		// The banner's page in view shows its picture; a tap opens the page it stands for.
		ImageView banner = null;
		for (int i = 0; i < home.bannerPager.getChildCount(); i++) {
			if (home.bannerPager.getChildAt(i).getLeft() == home.bannerPager.getScrollX()) {
				banner = (ImageView) home.bannerPager.getChildAt(i);
			}
		}
		ImageView shownBanner = banner;
		until(() -> shownBanner.getDrawable() != null);
		tap(shownBanner);
		assertEquals(home.homeInfo.banners.get(0).web_url, shadow(main).getNextStartedActivity().getStringExtra("url"));

		tap(home.getView().findViewById(R.id.textSwitch));
		ShadowActivity.IntentForResult pick = shadow(main).getNextStartedActivityForResult();
		HospitalChooseActivity_ chooser = MeTestSupport.open(HospitalChooseActivity_.class, pick.intent);
		ListView list = ((PullToRefreshListView) chooser.findViewById(R.id.refreshListView)).getRefreshableView();
		// The header rows (the last one shows the user's hospital) come first; the located city's hospitals follow.
		until(() -> list.getAdapter() != null && list.getAdapter().getCount() == list.getHeaderViewsCount() + 2 + list.getFooterViewsCount());
		// The header's "choose other" opens the area picker.
		tap(chooser.findViewById(R.id.container2));
		assertEquals(AreaPickActivity_.class.getName(), shadow(chooser).getNextStartedActivityForResult().intent.getComponent().getClassName());
		// The title bar's search: typed words show the clear button, which empties the box.
		tap(chooser.getRightButton());
		HospitalChooseSearchActivity_ search = MeTestSupport.open(HospitalChooseSearchActivity_.class, shadow(chooser).getNextStartedActivityForResult().intent);
		EditText words = (EditText) search.findViewById(R.id.search_input);
		words.setText("第一");
		tap(search.findViewById(R.id.clear_input));
		assertEquals("", words.getText().toString());
		MeTestSupport.backTo(chooser);
		tapItem(list, list.getHeaderViewsCount() + 1);
		assertTrue(chooser.isFinishing());
		shadow(main).receiveResult(pick.intent, Activity.RESULT_OK, shadow(chooser).getResultIntent());
		until(() -> home.homeInfo.hospitalId == 2);
		assertEquals("第一人民医院", home.hospitalName);

		// Hospital 2 charges for questions: its consultation card opens the pay screen, which pays the way ticked last.
		// (the chooser's start is done with; the card's check answers before its screen starts)
		shadow(main).clearNextStartedActivities();
		tap(home.itemContainer.findViewWithTag(2));
		until(() -> shadow(main).peekNextStartedActivity() != null);
		HospitalQueryPayActivity_ pay = MeTestSupport.open(HospitalQueryPayActivity_.class, shadow(main).getNextStartedActivity());
		tap(pay.findViewById(R.id.alipayLayout));
		tap(pay.findViewById(R.id.wechatLayout));
		assertTrue(((CheckBox) pay.findViewById(R.id.wechatCheck)).isChecked());
		assertFalse(((CheckBox) pay.findViewById(R.id.alipayCheck)).isChecked());
		tap(pay.findViewById(R.id.payButton));
		// The WeChat stand-in answers the pay request at once, unpaid.
		until(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(sent -> "com.daltalix.payboradCast".equals(sent.getAction())));
		until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()) && pay.isFinishing());

		// Tapping the user's own hospital in the header switches back to it.
		tap(home.getView().findViewById(R.id.textSwitch));
		pick = shadow(main).getNextStartedActivityForResult();
		HospitalChooseActivity_ again = MeTestSupport.open(HospitalChooseActivity_.class, pick.intent);
		TextView own = (TextView) again.findViewById(R.id.frameLayout01);
		until(() -> "市妇幼保健院".equals(own.getText().toString()));
		tap(own);
		assertTrue(again.isFinishing());
		shadow(main).receiveResult(pick.intent, Activity.RESULT_OK, shadow(again).getResultIntent());
		until(() -> home.homeInfo.hospitalId == 1);
	}

	@Test
	public void failedSwitchFromAHospitalChoiceKeepsTheLastHospital() {
		MainActivity_ main = MeTestSupport.open(MainActivity_.class, null);
		AngelDoctorFragment_ home = (AngelDoctorFragment_) main.getSupportFragmentManager()
				.findFragmentByTag(AngelDoctorFragment_.class.getName());
		until(() -> home.homeInfo != null);
		TextView title = (TextView) home.getView().findViewById(R.id.Title);
		// A hospital set as the user's own elsewhere is announced on the event bus; hospital 2 loads.
		MyApp_.getInstance().eventBus.post(new CodeMessage(2, "第一人民医院"));
		// the fragment reloads 100 ms after the message
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
		until(() -> home.homeInfo.hospitalId == 2 && MeTestSupport.answered());
		// The server can't load hospital 3: the home stays on hospital 2, under its own title.
		MyApp_.getInstance().eventBus.post(new CodeMessage(3, "第三医院"));
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
		until(() -> "切换失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, home.hospitalId);
		assertEquals("第一人民医院", title.getText().toString());
	}
}
