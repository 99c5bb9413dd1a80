/*
 * Drives the channel screens through Robolectric against a stub server, with user 1 signed in
 * before each test and all screens closed and the server stopped after it. One test taps the third
 * channel row's button twice and checks, after each tap, both the adapter item's isSubscribe flag
 * and the user's class_subscriptions record on the server. The other sets the user's due date,
 * switches the main screen to its second tab, taps the feed's first row and follows each started
 * intent, first to the video list and then to a video's detail.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.Channel;
import com.daltalix.fhrinstruments.bean.response.HomeChannelNews;
import com.daltalix.fhrinstruments.bean.response.HomeTitleInfo;
import com.daltalix.fhrinstruments.widget.Item_CollectionDoc_View;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/** A channel is subscribed and unsubscribed from the subscription list; a channel title of the home feed lists its videos, whose rows open them. */
@RunWith(RobolectricTestRunner.class)
public class ChannelSubscribeTest {

	@Before
	public void setUp() {
		StubServer.start();
		MeTestSupport.signIn(1);
	}

	@After
	public void tearDown() {
		MeTestSupport.closeAll();
		StubServer.stop();
	}

	/**
	 * Converts the channels array of user 1's class_subscriptions record to JSON text and searches
	 * it for the id in quotes, so "3" matches the string element "3" but not "13" or the number 3.
	 */
	private static boolean subscribedOnServer(String channelId) {
		return StubServer.store().find("class_subscriptions", "user_id", 1).getAsJsonArray("channels")
				.toString().contains("\"" + channelId + "\"");
	}

	/** The subscribe/unsubscribe button of the row showing channel position. */
	private static TextView button(ChannelSubscribeActivity_ screen, int position) {
		MeTestSupport.shown(screen.listView);
		// getChildAt counts only the rows on screen, so the adapter position is turned into a
		// child index by subtracting the first visible position; position 2 with row 0 at the top
		// is child 2.
		return MeTestSupport.shown(((Item_CollectionDoc_View) screen.listView.getChildAt(position - screen.listView.getFirstVisiblePosition())).actionButton);
	}

	@Test
	public void channelIsSubscribedThenUnsubscribed() {
		final ChannelSubscribeActivity_ screen = MeTestSupport.open(ChannelSubscribeActivity_.class, null);
		// The third channel (index 2) is read only after all three channels have arrived from the
		// server.
		until(() -> screen.adapter.getCount() == 3);
		Channel third = (Channel) screen.adapter.getItem(2);
		assertEquals("产检指南", third.name);
		assertFalse(third.isSubscribe);

		// The button is fetched again after each tap rather than kept, so the assertion reads
		// whichever view now shows row 2.
		MeTestSupport.tap(button(screen, 2));
		until(() -> ((Channel) screen.adapter.getItem(2)).isSubscribe);
		assertTrue(subscribedOnServer("3"));
		assertEquals(screen.getString(R.string.unsubscribe), button(screen, 2).getText().toString());

		// A second tap on the same row reverses the first, and channel "3" must then be gone from
		// the server record.
		MeTestSupport.tap(button(screen, 2));
		until(() -> !((Channel) screen.adapter.getItem(2)).isSubscribe);
		assertFalse(subscribedOnServer("3"));
	}

	@Test
	public void channelTitleOfTheHomeFeedListsItsVideosOfThePeriod() {
		// due in 245 days: week 5, the first period
		StubServer.store().find("users", "id", 1).addProperty("expected_confinement", LocalDate.now().plusDays(245).toString());
		MainActivity_ main = MeTestSupport.open(MainActivity_.class, null);
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		// Runs the work the tab switch posted to the main looper, so the feed's list exists before
		// it is looked up.
		ShadowLooper.idleMainLooper();
		ListView feed = (ListView) main.findViewById(R.id.fragment_home_new_list);
		// Row 0 must be a HomeTitleInfo, the channel title row whose text is checked and tapped
		// next.
		until(() -> feed.getCount() > 0 && feed.getItemAtPosition(0) instanceof HomeTitleInfo);
		TextView channel = (TextView) feed.getChildAt(0).findViewById(R.id.titleView_4c7);
		assertEquals("孕期营养", MeTestSupport.shown(channel).getText().toString());
		MeTestSupport.tapItem(feed, 0);

		// The tap only records a started intent; opening it by hand brings up the video list.
		HealthVideoActivity_ videos = MeTestSupport.open(HealthVideoActivity_.class, MeTestSupport.shadow(main).getNextStartedActivity());
		ListView rows = videos.listView9.getRefreshableView();
		TextView first = (TextView) MeTestSupport.firstRow(rows).findViewById(R.id.title);
		assertEquals("孕早期补叶酸", MeTestSupport.shown(first).getText().toString());
		// Header and footer rows are subtracted, so only the two video rows are counted.
		assertEquals(2, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
		// a finger on the row opens its article
		MeTestSupport.tapItem(rows, rows.getHeaderViewsCount());
		Intent article = MeTestSupport.shadow(videos).getNextStartedActivity();
		assertEquals(VideoDetailActivity_.class.getName(), article.getComponent().getClassName());
		// getIntExtra falls back to 0, so a missing id extra fails this check unless the row's id
		// is also 0.
		assertEquals(((HomeChannelNews.ChannelNews) rows.getItemAtPosition(rows.getHeaderViewsCount())).id, article.getIntExtra("id", 0));
	}
}
