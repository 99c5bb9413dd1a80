/*
 * Opens the main screen as user 1 and waits for the hospital home to hold its home info. It then
 * taps whichever banner page is in view and checks that the started intent targets
 * CommonWebActivity_. Finally it opens that activity with the intent and compares the URL its web
 * view last loaded with the first banner's web_url.
 */
package com.daltalix.fhrinstruments.fragment;

import static com.daltalix.fhrinstruments.MeTestSupport.closeAll;
import static com.daltalix.fhrinstruments.MeTestSupport.shadow;
import static com.daltalix.fhrinstruments.MeTestSupport.signIn;
import static com.daltalix.fhrinstruments.MeTestSupport.tap;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import server.StubServer;

/** The hospital home's banner opens the in-app web page, which loads the banner's address. */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerWebTest {

	@Before
	public void setUp() {
		StubServer.start();
		signIn(1);
	}

	@After
	public void tearDown() {
		closeAll();
		StubServer.stop();
	}

	@Test
	public void bannerOpensTheWebScreenOnItsPage() {
		MainActivity_ main = MeTestSupport.open(MainActivity_.class, null);
		AngelDoctorFragment_ home = (AngelDoctorFragment_) main.getSupportFragmentManager()
				.findFragmentByTag(AngelDoctorFragment_.class.getName());
		until(() -> home.homeInfo != null);
		ViewPager pager = (ViewPager) home.getView().findViewById(R.id.banner_pager);
		View banner = null;
		// Each pager child is one page. The page whose left edge equals the pager's horizontal
		// scroll is the one in view, and the loop keeps the last such match.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				banner = pager.getChildAt(i);
			}
		}
		tap(banner);

		Intent intent = shadow(main).getNextStartedActivity();
		assertEquals(CommonWebActivity_.class.getName(), intent.getComponent().getClassName());
		CommonWebActivity_ web = MeTestSupport.open(CommonWebActivity_.class, intent);
		// Robolectric's ShadowWebView records the URL passed to the web view, so the address is
		// checked without loading any page.
		String url = ((ShadowWebView) Shadow.extract(web.findViewById(R.id.web_view))).getLastLoadedUrl();
		assertEquals(home.homeInfo.banners.get(0).web_url, url);
	}
}
