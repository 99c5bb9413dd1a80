package com.daltalix.fhrinstruments.fragment;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ListAdapter;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.bean.response.HomeChannelNews;
import com.daltalix.fhrinstruments.bean.response.JsonCache;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/** J16: the home tab's feed for a chosen period comes encrypted from the server, and again from the cache. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

	@Before
	public void setUp() {
		StubServer.start();
		MeTestSupport.signIn(1);
	}

	@After
	public void tearDown() {
		MyApp_.getInstance().requestQueue.cancelAll(request -> true);
		StubServer.stop();
	}

	private static List<String> newsTitles(HomeFragmentV3New home) {
		List<String> titles = new ArrayList<String>();
		ListAdapter adapter = home.newsListView.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) instanceof HomeChannelNews.ChannelNews) {
				titles.add(((HomeChannelNews.ChannelNews) adapter.getItem(i)).title);
			}
		}
		return titles;
	}

	@Test
	public void chosenPeriodIsShownFromTheServerThenFromTheCache() throws Exception {
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		ShadowLooper.idleMainLooper();
		final HomeFragmentV3New home = (HomeFragmentV3New) main.getSupportFragmentManager()
				.findFragmentByTag(HomeFragmentV3New_.class.getName());
		until(() -> home.homeInfo != null);

		// the user picks the first period's tab
		View tab = home.tabGrid.getAdapter().getView(0, null, home.tabGrid);
		home.onItemClick(home.tabGrid, tab, 0, 0);
		until(() -> home.homeInfo.period == 1 && !newsTitles(home).isEmpty());
		assertEquals(1, home.selectedPeriod);
		assertTrue(newsTitles(home).contains("孕早期补叶酸"));
		assertTrue(newsTitles(home).contains("音乐胎教入门"));

		// the encrypted body is kept under the request's url
		JsonCache cached = home.jsonCacheDao.queryForId(home.requestUrl);
		assertNotNull(cached);
		assertFalse(cached.jsonResult.contains("孕早期补叶酸"));

		// without the server the refresh falls back to the cache
		StubServer.stop();
		home.homeInfo = null;
		main.sendBroadcast(new Intent("refresh_homedata"));
		until(() -> home.homeInfo != null && !newsTitles(home).isEmpty());
		assertEquals(1, home.homeInfo.period);
		assertTrue(newsTitles(home).contains("孕早期补叶酸"));
	}
}
