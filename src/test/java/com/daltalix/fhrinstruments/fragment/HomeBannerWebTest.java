package com.daltalix.fhrinstruments.fragment;

import static com.daltalix.fhrinstruments.MeTestSupport.shadow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;
import com.daltalix.fhrinstruments.bean.response.HomeInfoV4.VoListEntity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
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

/** J41: a home banner opens the in-app web page on its address, which the stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerWebTest {

	@Before
	public void setUp() {
		StubServer.start();
	}

	@After
	public void tearDown() {
		MeTestSupport.closeAll();
		StubServer.stop();
	}

	@Test
	public void bannerOpensTheWebScreenOnAServedPage() throws Exception {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		Fragment fragment = new Fragment();
		host.getSupportFragmentManager().beginTransaction().add(fragment, "home").commit();
		host.getSupportFragmentManager().executePendingTransactions();
		VoListEntity banner = new VoListEntity();
		banner.title = "胎心监护须知";
		banner.web_url = "http://news.example/detail/2";
		HomeBannerAdapter adapter = new HomeBannerAdapter(Collections.singletonList(banner), host, fragment);
		((View) adapter.instantiateItem(new FrameLayout(host), 0)).performClick();

		Intent intent = shadow(host).getNextStartedActivity();
		assertEquals(CommonWebActivity_.class.getName(), intent.getComponent().getClassName());
		CommonWebActivity_ web = Robolectric.buildActivity(CommonWebActivity_.class, intent).setup().get();
		String url = ((ShadowWebView) Shadow.extract(web.findViewById(R.id.web_view))).getLastLoadedUrl();
		assertEquals(banner.web_url, url);

		HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, page.getResponseCode());
		try (InputStream in = page.getInputStream(); Scanner s = new Scanner(in, "utf-8").useDelimiter("\\A")) {
			assertTrue(s.next().contains("<title>胎心监护须知</title>"));
		}
	}
}
