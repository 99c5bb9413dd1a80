package com.daltalix.fhrinstruments.music.fragment;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.music.activity.MusicBabyActivity_;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;
import com.daltalix.fhrinstruments.music.service.ServiceManager;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.MusicListStore;

import java.io.File;
import java.io.FileInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.StubServer;

/** J20: a track of the music list plays, pauses and skips through the playback service; a downloaded track is saved and listed. */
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

	private static MusicFragment page(MusicBabyActivity_ screen, boolean downPage) {
		for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
			if (f instanceof MusicFragment && ((MusicFragment) f).downPage == downPage && ((MusicFragment) f).position == (downPage ? 4 : 0)) {
				return (MusicFragment) f;
			}
		}
		return null;
	}

	/** The list's row of the track at position, as the page lays it out. */
	private static View row(MusicFragment page, int position) {
		ListView list = MeTestSupport.shown(page.listView20.getRefreshableView());
		return list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	@Test
	public void downloadedTrackIsSavedAndListed() throws Exception {
		final MusicBabyActivity_ screen = Robolectric.buildActivity(MusicBabyActivity_.class).setup().get();
		final MusicFragment online = page(screen, false);
		until(() -> online.adapter.getCount() == 2);
		MeTestSupport.tap(row(online, 1).findViewById(R.id.item_action));
		final File saved = new File(FileUtil.getMusicFilePath("2.mp3"));
		until(() -> saved.length() > 0 && MusicListStore.loadMusicList() != null);
		byte[] head = new byte[2];
		try (FileInputStream in = new FileInputStream(saved)) {
			in.read(head);
		}
		assertEquals(0xFFFB, ((head[0] & 0xFF) << 8) | (head[1] & 0xFF));

		final MusicFragment downloads = page(Robolectric.buildActivity(MusicBabyActivity_.class).setup().get(), true);
		until(() -> downloads.adapter.getCount() == 1);
		assertEquals("月光", ((MusicInfo) downloads.adapter.getItem(0)).name);
	}

	@Test
	public void trackPlaysPausesAndSkips() {
		final MusicBabyActivity_ screen = Robolectric.buildActivity(MusicBabyActivity_.class).setup().get();
		final ServiceManager music = MyApp_.getInstance().serviceManager;
		final MusicFragment page = page(screen, false);
		until(() -> page.adapter.getCount() == 2);

		MeTestSupport.tap(row(page, 0));
		until(() -> music.getPlayState() == 2);
		assertEquals("摇篮曲", music.getCurrentMusic().name);

		MeTestSupport.tap(screen.findViewById(R.id.pauseButton));
		until(() -> music.getPlayState() == 3);

		music.next();
		until(() -> music.getPlayState() == 2);
		assertEquals("月光", music.getCurrentMusic().name);
		assertEquals(1, music.getPlayIndex());
	}
}
