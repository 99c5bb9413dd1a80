/*
 * Exercises the home tab's fragment, HomeFragmentV3New, on tab 1 of the main screen with user 1
 * signed in. One test follows the music card through the app-wide ServiceManager and the music
 * list screen. The other picks period tabs and reads the news feed, first from the server and
 * then, with the server stopped, from the JSON cache kept under the request URL. The newsTitles
 * and trackAt helpers read adapter items by type, because both lists mix news or track rows with
 * other rows.
 */
package com.daltalix.fhrinstruments.fragment;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.HomeChannelNews;
import com.daltalix.fhrinstruments.bean.response.JsonCache;
import com.daltalix.fhrinstruments.music.activity.MusicBabyActivity_;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;
import com.daltalix.fhrinstruments.music.fragment.MusicFragment;
import com.daltalix.fhrinstruments.music.service.ServiceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.StubServer;

/** The home tab's feed for a chosen period comes encrypted from the server, and again from the cache. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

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
	 * Collects the titles of ChannelNews items only and skips other row kinds, so an empty result
	 * means no news has loaded yet.
	 */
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

	/**
	 * Returns the adapter position of the first MusicInfo with the given name, or -1 if none is
	 * loaded yet. The value serves as a wait condition and as the base for the child index.
	 */
	private static int trackAt(ListView listView, String name) {
		for (int i = 0; i < listView.getAdapter().getCount(); i++) {
			Object item = listView.getAdapter().getItem(i);
			if (item instanceof MusicInfo && name.equals(((MusicInfo) item).name)) {
				return i;
			}
		}
		return -1;
	}

	/** The home card's first tap after start plays the home track; after a list play its next button moves on. */
	@Test
	public void musicCardPlaysThenMovesOn() {
		// Robolectric's ShadowMediaPlayer needs media info registered for each data source it is
		// given. Both track addresses get a 180000 ms duration so the players can prepare.
		for (int id = 1; id <= 2; id++) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/music/" + id + ".mp3"),
					new ShadowMediaPlayer.MediaInfo(180000, 0));
		}
		MainActivity_ main = MeTestSupport.open(MainActivity_.class, null);
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		// Idling the main looper lets the tab switch's fragment transaction run before the
		// fragment is looked up by tag.
		ShadowLooper.idleMainLooper();
		final HomeFragmentV3New home = (HomeFragmentV3New) main.getSupportFragmentManager()
				.findFragmentByTag(HomeFragmentV3New_.class.getName());
		until(() -> home.homeInfo != null);
		// the music service is bound a second after start, after the home reply set its queue
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// The manager is read only after the one-second idle, once the service has been bound.
		final ServiceManager music = MyApp_.getInstance().serviceManager;
		// the card's buttons show their pictures
		assertNotNull(((ImageView) home.getView().findViewById(R.id.fragment_home_new_play)).getDrawable());
		assertNotNull(((ImageView) home.getView().findViewById(R.id.fragment_home_new_pause)).getDrawable());
		MeTestSupport.tap(home.getView().findViewById(R.id.fragment_home_new_play));
		// The test waits for play state 2, the same state it expects again after the next button
		// at the end.
		until(() -> music.getPlayState() == 2);
		assertEquals("摇篮曲", music.getCurrentMusic().name);

		// after the home track, the card's next button opens the music list; a track of it, then the card's next button
		MeTestSupport.tap(home.getView().findViewById(R.id.fragment_home_new_pause));
		MusicBabyActivity_ screen = MeTestSupport.open(MusicBabyActivity_.class, MeTestSupport.shadow(main).getNextStartedActivity());
		MusicFragment page = null;
		// Among the music screen's fragments, the test picks the page at position 0 that is not
		// the downPage one.
		for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
			if (f instanceof MusicFragment && ((MusicFragment) f).getArguments().getInt("position") == 0
					&& !((MusicFragment) f).getArguments().getBoolean("downPage")) {
				page = (MusicFragment) f;
			}
		}
		final ListView listView = (ListView) page.getPullListView().getRefreshableView();
		until(() -> trackAt(listView, "月光") >= 0);
		// The tapped child index is the track's adapter position minus the first visible position.
		MeTestSupport.tap(listView.getChildAt(trackAt(listView, "月光") - listView.getFirstVisiblePosition()));
		final TextView cardTitle = (TextView) home.getView().findViewById(R.id.fragment_home_new_musictitle);
		// Playing from the list must move the service to index 1 and also update the home card's
		// title.
		until(() -> music.getPlayIndex() == 1 && "月光".equals(cardTitle.getText().toString()));
		MeTestSupport.backTo(main);
		MeTestSupport.shown(cardTitle);
		MeTestSupport.tap(home.getView().findViewById(R.id.fragment_home_new_pause));
		// With two tracks queued, the next button moves on from index 1 to index 0, and the card
		// title follows.
		until(() -> music.getPlayIndex() == 0 && music.getPlayState() == 2 && "摇篮曲".equals(cardTitle.getText().toString()));
	}

	@Test
	public void chosenPeriodIsShownFromTheServerThenFromTheCache() throws Exception {
		MainActivity_ main = MeTestSupport.open(MainActivity_.class, null);
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		ShadowLooper.idleMainLooper();
		final HomeFragmentV3New home = (HomeFragmentV3New) main.getSupportFragmentManager()
				.findFragmentByTag(HomeFragmentV3New_.class.getName());
		until(() -> home.homeInfo != null);

		// the user opens the period tabs and picks the first period's tab
		MeTestSupport.tap(home.expandToggle);
		// Grid position 0 is the first period's tab: the test then expects period 1 and a
		// selectedPeriod of 1.
		MeTestSupport.tapItem(home.tabGrid, 0);
		until(() -> home.homeInfo.period == 1 && !newsTitles(home).isEmpty());
		assertEquals(1, home.selectedPeriod);
		assertTrue(newsTitles(home).contains("孕早期补叶酸"));
		assertTrue(newsTitles(home).contains("音乐胎教入门"));
		// its news row opens the news
		int row = 0;
		// This scans forward to the adapter row holding the chosen news item, skipping rows of
		// other kinds.
		while (!(home.newsListView.getItemAtPosition(row) instanceof HomeChannelNews.ChannelNews)
				|| !"孕早期补叶酸".equals(((HomeChannelNews.ChannelNews) home.newsListView.getItemAtPosition(row)).title)) {
			row++;
		}
		MeTestSupport.tapItem(home.newsListView, row);
		Intent opened = MeTestSupport.shadow(main).getNextStartedActivity();
		assertEquals(((HomeChannelNews.ChannelNews) home.newsListView.getItemAtPosition(row)).id, opened.getIntExtra("id", 0));

		// the encrypted body is kept under the request's url
		JsonCache cached = home.jsonCacheDao.queryForId(home.requestUrl);
		assertNotNull(cached);
		assertFalse(cached.jsonResult.contains("孕早期补叶酸"));

		// the second period's tab, then without the server the first one's again: it comes from the cache
		MeTestSupport.tap(home.expandToggle);
		MeTestSupport.tapItem(home.tabGrid, 1);
		until(() -> home.homeInfo.period == 2);
		// With the server stopped, the first period's news can only come back from the cached
		// body, which must be decrypted again to show the title.
		StubServer.stop();
		MeTestSupport.tap(home.expandToggle);
		MeTestSupport.tapItem(home.tabGrid, 0);
		until(() -> home.homeInfo.period == 1 && newsTitles(home).contains("孕早期补叶酸"));
	}
}
