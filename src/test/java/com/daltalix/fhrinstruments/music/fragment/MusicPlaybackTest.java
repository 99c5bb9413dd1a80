package com.daltalix.fhrinstruments.music.fragment;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.music.activity.MusicBabyActivity_;
import com.daltalix.fhrinstruments.music.service.ServiceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.StubServer;

/** J20: a track of the music list plays, pauses and skips through the playback service. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlaybackTest {

	@Before
	public void setUp() {
		StubServer.start();
		for (int id = 1; id <= 2; id++) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/music/" + id + ".mp3"),
					new ShadowMediaPlayer.MediaInfo(180000, 0));
		}
	}

	@After
	public void tearDown() {
		MyApp_.getInstance().requestQueue.cancelAll(request -> true);
		StubServer.stop();
	}

	@Test
	public void trackPlaysPausesAndSkips() {
		final MusicBabyActivity_ screen = Robolectric.buildActivity(MusicBabyActivity_.class).setup().get();
		final ServiceManager music = MyApp_.getInstance().serviceManager;
		MusicFragment first = null;
		for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
			if (f instanceof MusicFragment && !((MusicFragment) f).downPage && ((MusicFragment) f).position == 0) {
				first = (MusicFragment) f;
			}
		}
		final MusicFragment page = first;
		until(() -> page.adapter.getCount() == 2);

		View row = page.adapter.getView(0, null, page.listView20);
		row.performClick();
		until(() -> music.getPlayState() == 2);
		assertEquals("摇篮曲", music.getCurrentMusic().name);

		screen.findViewById(R.id.pauseButton).performClick();
		until(() -> music.getPlayState() == 3);

		music.next();
		until(() -> music.getPlayState() == 2);
		assertEquals("月光", music.getCurrentMusic().name);
		assertEquals(1, music.getPlayIndex());
	}
}
