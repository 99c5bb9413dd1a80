package com.daltalix.fhrinstruments.fragment;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.clazz.activity.VideoDetailActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/**
 * J21: the news tab shows the server's channels as pages and keeps them in the NewsChannelInfo table; the first
 * channel's headline and rows open their news.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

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
	public void channelsAreShownAndKept() throws Exception {
		MainActivity_ main = MeTestSupport.open(MainActivity_.class, null);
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

		FragmentNews page = null;
		for (Fragment f : news.getChildFragmentManager().getFragments()) {
			if (f instanceof FragmentNews && f.getView() != null && f.getView().isShown()) {
				page = (FragmentNews) f;
			}
		}
		final ListView list = page.refreshList.getRefreshableView();
		until(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		// a finger on the headline lands on its picture, which opens that news (not on the list's header row)
		TextView headline = MeTestSupport.shown((TextView) page.headerView.findViewById(R.id.titleText_5e9));
		MeTestSupport.tap(headline);
		Intent focus = MeTestSupport.shadow(main).getNextStartedActivity();
		assertEquals(VideoDetailActivity_.class.getName(), focus.getComponent().getClassName());
		assertEquals(headline.getText().toString(), focus.getStringExtra("title"));

		MeTestSupport.tapItem(list, list.getHeaderViewsCount());
		NewsInfo first = (NewsInfo) list.getItemAtPosition(list.getHeaderViewsCount());
		Intent opened = MeTestSupport.shadow(main).getNextStartedActivity();
		assertEquals(VideoDetailActivity_.class.getName(), opened.getComponent().getClassName());
		assertEquals(first.id, opened.getIntExtra("id", 0));
	}
}
