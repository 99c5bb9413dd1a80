/*
 * Drives the app's news tab against the stub server, which is started before each test and stopped
 * after it, along with every screen opened. Each test opens the main screen, switches its tab host
 * to the third tab and polls until the news home's pager has three channel pages. The tests then
 * check how channels are shown and stored, how the headline and rows open the detail screen, how a
 * pull up loads the next page, and how a page that was paged away from is rebuilt. The helpers
 * share no state.
 */
package com.daltalix.fhrinstruments.fragment;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.Swipe;
import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.clazz.activity.VideoDetailActivity_;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/**
 * The news tab shows the server's channels as pages and keeps them in the NewsChannelInfo table; the first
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
		// The news home is looked up by its generated class name as the tag, after idling the
		// looper so the tab switch has added it.
		final FragmentNewsHome news = (FragmentNewsHome) main.getSupportFragmentManager()
				.findFragmentByTag(FragmentNewsHome_.class.getName());
		// Three pages means the channel list from the stub server has arrived and the adapter is
		// set.
		until(() -> news.viewPager.getAdapter() != null && news.viewPager.getAdapter().getCount() == 3);
		assertEquals("专题", news.viewPager.getAdapter().getPageTitle(2).toString());
		until(() -> {
			try {
				// A query that throws counts as not yet stored, so the poll keeps going instead of
				// failing the test.
				return news.channelDao.queryForAll().size() == 3;
			} catch (Exception e) {
				return false;
			}
		});

		FragmentNews page = null;
		// If more than one child page passes the check, the last one found wins; pages without a
		// view are skipped.
		for (Fragment f : news.getChildFragmentManager().getFragments()) {
			if (f instanceof FragmentNews && f.getView() != null && f.getView().isShown()) {
				page = (FragmentNews) f;
			}
		}
		final ListView list = page.refreshList.getRefreshableView();
		// Waits until the count is above the header and footer rows, that is, until at least one
		// news row has loaded.
		until(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		// a finger on the headline lands on its picture, which opens that news (not on the list's header row)
		TextView headline = MeTestSupport.shown((TextView) page.headerView.findViewById(R.id.titleText_5e9));
		MeTestSupport.tap(headline);
		// getNextStartedActivity removes the intent it returns, so the row tap below is checked
		// against its own intent.
		Intent focus = MeTestSupport.shadow(main).getNextStartedActivity();
		assertEquals(VideoDetailActivity_.class.getName(), focus.getComponent().getClassName());
		assertEquals(headline.getText().toString(), focus.getStringExtra("title"));

		// The first news row sits right after the header rows, so its position equals the header
		// count.
		MeTestSupport.tapItem(list, list.getHeaderViewsCount());
		NewsInfo first = (NewsInfo) list.getItemAtPosition(list.getHeaderViewsCount());
		Intent opened = MeTestSupport.shadow(main).getNextStartedActivity();
		assertEquals(VideoDetailActivity_.class.getName(), opened.getComponent().getClassName());
		// If the extra is missing, the default of 0 is used, which would not match a real news id.
		assertEquals(first.id, opened.getIntExtra("id", 0));
	}

	/**
	 * Applies the same rule as the loop above: the last child news page whose view exists and
	 * reports isShown.
	 */
	private static FragmentNews shownPage(FragmentNewsHome news) {
		FragmentNews page = null;
		for (Fragment f : news.getChildFragmentManager().getFragments()) {
			if (f instanceof FragmentNews && f.getView() != null && f.getView().isShown()) {
				page = (FragmentNews) f;
			}
		}
		return page;
	}

	/** The window draws its frames for a second, so the pager settles on the page a tab chose. */
	private static void frames(View view) {
		// Draws from the root view so that the whole window, pager included, is laid out and drawn
		// each frame.
		View window = view.getRootView();
		android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(),
				android.graphics.Bitmap.Config.ARGB_8888));
		// Sixty steps of 16 ms give 960 ms of looper time, with a draw after each step so the
		// pager's scroll animation can progress.
		for (int i = 0; i < 60; i++) {
			ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
			window.draw(frame);
		}
	}

	private static View tab(FragmentNewsHome news, String title) {
		java.util.ArrayList<View> found = new java.util.ArrayList<>();
		// Collects the strip's views that match the title; get(0) throws if no tab has that text.
		news.tabStrip.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	/**
	 * Repeats the opening steps of the first test and returns once the pager holds its three
	 * channels.
	 */
	private static FragmentNewsHome openNewsTab() {
		MainActivity_ main = MeTestSupport.open(MainActivity_.class, null);
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
		ShadowLooper.idleMainLooper();
		final FragmentNewsHome news = (FragmentNewsHome) main.getSupportFragmentManager()
				.findFragmentByTag(FragmentNewsHome_.class.getName());
		until(() -> news.viewPager.getAdapter() != null && news.viewPager.getAdapter().getCount() == 3);
		return news;
	}

	@Test
	public void pullingUpAddsTheNextPageUnderTheHeadline() {
		JsonArray stored = StubServer.store().seed("classroom.json").list("news");
		for (int i = 1; i <= 10; i++) {
			// Adds ten news items to the stored list for channel 1, with ids 3001 to 3010 and
			// titles ending in 1 to 10.
			stored.add(new Gson().fromJson("{\"id\":" + (3000 + i) + ",\"chanelId\":1,\"title\":\"孕期小知识" + i
					+ "\",\"imageUrl\":\"\",\"isImage\":false,\"addTime\":\"2026-12-10\"}", JsonObject.class));
		}
		final FragmentNews page = shownPage(openNewsTab());
		final ListView list = page.refreshList.getRefreshableView();
		// The first page shows ten rows, and answered() waits out any request still in flight.
		until(() -> page.adapter.getCount() == 10 && MeTestSupport.answered());
		// Drags at most ten times, stopping once the last row is visible.
		for (int i = 0; i < 10 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
			Swipe.drag(list, 0, -list.getHeight() * 0.6f);
		}
		// at the end of the first page a finger pulls the list up for the next one
		Swipe.drag(list, 0, -list.getHeight() * 0.6f);
		// Eleven rows means the next page arrived; the new row at index 10 is the last added item.
		until(() -> page.adapter.getCount() == 11 && MeTestSupport.answered());
		assertEquals("孕期小知识10", ((NewsInfo) page.adapter.getItem(10)).title);
		// After the load the headline header must still be visible and unchanged.
		assertEquals(View.VISIBLE, page.headerView.getVisibility());
		assertEquals("孕期如何科学补铁", ((TextView) page.headerView.findViewById(R.id.titleText_5e9)).getText().toString());
	}

	@Test
	public void aChannelPageShowsItsNewsAgainWhenPagedBackTo() {
		final FragmentNewsHome news = openNewsTab();
		final FragmentNews first = shownPage(news);
		final ListView list = first.refreshList.getRefreshableView();
		until(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount() && MeTestSupport.answered());
		// to the last channel, which drops the first page's view, and back through the channel titles
		MeTestSupport.tap(tab(news, "专题"));
		frames(news.viewPager);
		assertEquals(2, news.viewPager.getCurrentItem());
		MeTestSupport.tap(tab(news, "推荐"));
		frames(news.viewPager);
		assertEquals(0, news.viewPager.getCurrentItem());
		ListView shown = shownPage(news).refreshList.getRefreshableView();
		// A row's child index is its position minus the first visible position; for example, with
		// one header row and position 0 first, the first news row is child 1.
		MeTestSupport.shown(shown.getChildAt(shown.getHeaderViewsCount() - shown.getFirstVisiblePosition()));
		TextView headline = MeTestSupport.shown((TextView) shownPage(news).headerView.findViewById(R.id.titleText_5e9));
		assertEquals("孕期如何科学补铁", headline.getText().toString());
	}
}
