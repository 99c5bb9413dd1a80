package com.daltalix.fhrinstruments.fragment;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentTabHost;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.MainActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/** J21: the news tab shows the server's channels as pages and keeps them in the NewsChannelInfo table. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

	@Before
	public void setUp() {
		StubServer.start();
	}

	@After
	public void tearDown() {
		MyApp_.getInstance().requestQueue.cancelAll(request -> true);
		StubServer.stop();
	}

	@Test
	public void channelsAreShownAndKept() throws Exception {
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
		ShadowLooper.idleMainLooper();
		final FragmentNewsHome news = (FragmentNewsHome) main.getSupportFragmentManager()
				.findFragmentByTag(FragmentNewsHome_.class.getName());
		until(() -> news.viewPager.getAdapter() != null && news.viewPager.getAdapter().getCount() == 3);
		assertEquals("专题", news.viewPager.getAdapter().getPageTitle(2).toString());
		until(() -> {
			try {
				return news.channelDao.queryForAll().size() == 3;
			} catch (Exception e) {
				return false;
			}
		});
	}
}
