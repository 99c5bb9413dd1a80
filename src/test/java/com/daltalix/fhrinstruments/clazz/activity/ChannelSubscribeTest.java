package com.daltalix.fhrinstruments.clazz.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.Channel;
import com.daltalix.fhrinstruments.bean.response.HomeChannelNews;
import com.daltalix.fhrinstruments.widget.Item_CollectionDoc_View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** J17: a channel is subscribed and unsubscribed from the subscription list; a channel's videos are listed. */
@RunWith(RobolectricTestRunner.class)
public class ChannelSubscribeTest {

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

	private static boolean subscribedOnServer(String channelId) {
		return StubServer.store().find("class_subscriptions", "user_id", 1).getAsJsonArray("channels")
				.toString().contains("\"" + channelId + "\"");
	}

	/** The subscribe/unsubscribe button of the row showing channel position. */
	private static TextView button(ChannelSubscribeActivity_ screen, int position) {
		MeTestSupport.shown(screen.listView);
		return MeTestSupport.shown(((Item_CollectionDoc_View) screen.listView.getChildAt(position - screen.listView.getFirstVisiblePosition())).actionButton);
	}

	@Test
	public void channelIsSubscribedThenUnsubscribed() {
		final ChannelSubscribeActivity_ screen = Robolectric.buildActivity(ChannelSubscribeActivity_.class).setup().get();
		until(() -> screen.adapter.getCount() == 3);
		Channel third = (Channel) screen.adapter.getItem(2);
		assertEquals("产检指南", third.name);
		assertFalse(third.isSubscribe);

		MeTestSupport.tap(button(screen, 2));
		until(() -> ((Channel) screen.adapter.getItem(2)).isSubscribe);
		assertTrue(subscribedOnServer("3"));
		assertEquals(screen.getString(R.string.unsubscribe), button(screen, 2).getText().toString());

		MeTestSupport.tap(button(screen, 2));
		until(() -> !((Channel) screen.adapter.getItem(2)).isSubscribe);
		assertFalse(subscribedOnServer("3"));
	}

	@Test
	public void channelVideosOfThePeriodAreListed() {
		final HealthVideoActivity_ videos = Robolectric.buildActivity(HealthVideoActivity_.class, new Intent()
				.putExtra("id", "1").putExtra("name", "孕期营养").putExtra("period", "1")).setup().get();
		until(() -> videos.adapter.getCount() == 2);
		assertEquals("孕早期补叶酸", ((HomeChannelNews.ChannelNews) videos.adapter.getItem(0)).title);
		ListView rows = videos.listView9.getRefreshableView();
		MeTestSupport.shown(rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()));
	}
}
