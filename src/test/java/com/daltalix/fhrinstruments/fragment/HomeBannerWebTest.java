package com.daltalix.fhrinstruments.fragment;

import static com.daltalix.fhrinstruments.MeTestSupport.closeAll;
import static com.daltalix.fhrinstruments.MeTestSupport.shadow;
import static com.daltalix.fhrinstruments.MeTestSupport.signIn;
import static com.daltalix.fhrinstruments.MeTestSupport.tap;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import server.StubServer;

/** J41: the hospital home's banner opens the in-app web page on its address, which the stand-in serves. */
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
	public void bannerOpensTheWebScreenOnAServedPage() throws Exception {
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		AngelDoctorFragment_ home = (AngelDoctorFragment_) main.getSupportFragmentManager()
				.findFragmentByTag(AngelDoctorFragment_.class.getName());
		until(() -> home.homeInfo != null);
		ViewPager pager = (ViewPager) home.getView().findViewById(R.id.banner_pager);
		View banner = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				banner = pager.getChildAt(i);
			}
		}
		tap(banner);

		Intent intent = shadow(main).getNextStartedActivity();
		assertEquals(CommonWebActivity_.class.getName(), intent.getComponent().getClassName());
		CommonWebActivity_ web = Robolectric.buildActivity(CommonWebActivity_.class, intent).setup().get();
		String url = ((ShadowWebView) Shadow.extract(web.findViewById(R.id.web_view))).getLastLoadedUrl();
		assertEquals(home.homeInfo.banners.get(0).web_url, url);

		HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, page.getResponseCode());
		try (InputStream in = page.getInputStream(); Scanner s = new Scanner(in, "utf-8").useDelimiter("\\A")) {
			assertTrue(s.next().contains("<title>孕妇学校</title>"));
		}
	}
}
