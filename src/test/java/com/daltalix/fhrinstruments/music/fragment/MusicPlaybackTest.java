/*
 * Drives the music screen under Robolectric, with ShadowMediaPlayer given two track URLs to play.
 * Tests find the online and download list pages among the activity's fragments and tap rows where
 * the list lays them out. They then wait on the app-wide ServiceManager's play state and index,
 * which carry over from one screen to the next. One test downloads a track and finds it on the
 * download page; the others play, pause and repeat a track, and pause it from screens opened while
 * it plays.
 */
package com.daltalix.fhrinstruments.music.fragment;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.music.activity.MusicBabyActivity_;
import com.daltalix.fhrinstruments.music.activity.MusicDownloadActivity_;
import com.daltalix.fhrinstruments.music.service.ServiceManager;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.MusicListStore;

import java.io.File;
import java.io.FileInputStream;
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

/** A track of the music list plays, pauses and repeats through the playback service; a downloaded track is saved and listed. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlaybackTest {

	@Before
	public void setUp() {
		StubServer.start();
		for (int id = 1; id <= 2; id++) {
			// Each of the two track URLs gets a 180000 ms duration and no preparation delay; the
			// repeat test idles 181 s to pass that end.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/music/" + id + ".mp3"),
					new ShadowMediaPlayer.MediaInfo(180000, 0));
		}
	}

	@After
	public void tearDown() {
		MeTestSupport.closeAll();
		StubServer.stop();
	}

	private static MusicFragment page(MusicBabyActivity_ screen, boolean downPage) {
		for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
			// The online list is the fragment with downPage false at position 0, and the download
			// list has downPage true at position 4; null comes back when no attached fragment
			// matches.
			if (f instanceof MusicFragment && ((MusicFragment) f).downPage == downPage && ((MusicFragment) f).position == (downPage ? 4 : 0)) {
				return (MusicFragment) f;
			}
		}
		return null;
	}

	/** The list's row of the track at position, as the page lays it out. */
	private static View row(MusicFragment page, int position) {
		ListView list = MeTestSupport.shown(page.listView20.getRefreshableView());
		// ListView children cover only the visible rows, so the child index is position plus
		// headers minus the first visible position: position 1 with one header and the list at the
		// top is child 2.
		return list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	@Test
	public void downloadedTrackIsSavedAndListed() throws Exception {
		final MusicBabyActivity_ screen = MeTestSupport.open(MusicBabyActivity_.class, null);
		final MusicFragment online = page(screen, false);
		until(() -> online.adapter.getCount() == 2);
		// Row 1's action button downloads the second track, which is saved as 2.mp3.
		MeTestSupport.tap(row(online, 1).findViewById(R.id.item_action));
		final File saved = new File(FileUtil.getMusicFilePath("2.mp3"));
		// The wait ends only once the file has bytes and the stored music list loads.
		until(() -> saved.length() > 0 && MusicListStore.loadMusicList() != null);
		byte[] head = new byte[2];
		try (FileInputStream in = new FileInputStream(saved)) {
			in.read(head);
		}
		// The first two bytes are joined high byte first into one value; & 0xFF stops bytes above
		// 0x7F from sign-extending.
		assertEquals(0xFFFB, ((head[0] & 0xFF) << 8) | (head[1] & 0xFF));

		// The top bar's download button shows the downloaded tracks.
		MusicBabyActivity_ again = MeTestSupport.open(MusicBabyActivity_.class, null);
		// A second screen is opened, and its top bar's right button shows the download page.
		MeTestSupport.tap(again.getRightButton());
		MusicFragment downloads = page(again, true);
		until(() -> downloads.adapter.getCount() == 1);
		assertEquals("月光", MeTestSupport.shown((TextView) row(downloads, 0).findViewById(R.id.item_title)).getText().toString());
	}

	@Test
	public void trackPlaysPausesAndRepeatsOnItsOwn() {
		final MusicBabyActivity_ screen = MeTestSupport.open(MusicBabyActivity_.class, null);
		final ServiceManager music = MyApp_.getInstance().serviceManager;
		final MusicFragment page = page(screen, false);
		final TextView title = (TextView) screen.findViewById(R.id.titleText);
		until(() -> page.adapter.getCount() == 2);

		// Tapping row 0 plays the first track; the wait needs both the service state and the title
		// showing that track's name.
		MeTestSupport.tap(row(page, 0));
		until(() -> music.getPlayState() == 2 && "摇篮曲".equals(title.getText().toString()));
		MeTestSupport.tap(screen.findViewById(R.id.pauseButton));
		until(() -> music.getPlayState() == 3);
		MeTestSupport.tap(screen.findViewById(R.id.playButton));
		until(() -> music.getPlayState() == 2);

		// 单曲循环: at its end the track plays again rather than the next one.
		TextView loop = (TextView) screen.findViewById(R.id.playModeCheckBox);
		assertEquals("单曲循环", loop.getText().toString());
		MeTestSupport.tap(loop);
		// 181 s passes the 180 s duration set in setUp, so the track ends once; afterwards it must
		// be playing again at index 0 with the same title.
		ShadowLooper.idleMainLooper(181, TimeUnit.SECONDS);
		until(() -> music.getPlayState() == 2);
		assertEquals("摇篮曲", MeTestSupport.shown(title).getText().toString());
		assertEquals(0, music.getPlayIndex());
	}

	@Test
	public void stopButtonPausesTheTrackOnScreensOpenedWhileItPlays() {
		final MusicBabyActivity_ screen = MeTestSupport.open(MusicBabyActivity_.class, null);
		final ServiceManager music = MyApp_.getInstance().serviceManager;
		final MusicFragment page = page(screen, false);
		until(() -> page.adapter.getCount() == 2);
		MeTestSupport.tap(row(page, 1));
		// Row 1 is the second track, and its index, 1, is checked at the end.
		until(() -> music.getPlayState() == 2);

		// The download list opened over it pauses the track with its stop button.
		MusicDownloadActivity_ downloads = MeTestSupport.open(MusicDownloadActivity_.class, null);
		// The download screen opened over the playing track stops it through the shared service.
		MeTestSupport.tap(downloads.findViewById(R.id.stopButton));
		until(() -> music.getPlayState() == 3);
		MeTestSupport.shown(downloads.findViewById(R.id.playButton));
		MeTestSupport.tap(downloads.findViewById(R.id.playButton));
		until(() -> music.getPlayState() == 2);

		// So does the music screen opened again.
		MusicBabyActivity_ again = MeTestSupport.open(MusicBabyActivity_.class, null);
		MeTestSupport.tap(again.findViewById(R.id.stopButton));
		until(() -> music.getPlayState() == 3);
		// Pausing keeps the play index at the track started from row 1.
		assertEquals(1, music.getPlayIndex());
	}
}
