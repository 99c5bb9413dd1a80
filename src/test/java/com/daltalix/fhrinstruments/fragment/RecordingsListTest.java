package com.daltalix.fhrinstruments.fragment;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.Swipe;
import com.daltalix.fhrinstruments.activity.PlayRecorderWavActivity_;
import com.daltalix.fhrinstruments.activity.RecorderActivity_;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.service.UploadFHRService;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import server.StubServer;

/** A saved recording is uploaded, listed, plays back, and is deleted here and on the server. */
@RunWith(RobolectricTestRunner.class)
public class RecordingsListTest {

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

	private static File write(File file, String text) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(text.getBytes("utf-8"));
		}
		return file;
	}

	/** The text of one of the player's three figures (0 length, 1 rate, 2 movements). */
	private static String figure(PlayRecorderWavActivity_ player, int index) {
		LinearLayout figures = (LinearLayout) player.findViewById(com.daltalix.fhrinstruments.R.id.infoContainer);
		return MeTestSupport.shown((TextView) figures.getChildAt(index).findViewById(com.daltalix.fhrinstruments.R.id.record_small_number)).getText().toString();
	}

	@Test
	public void savedRecordingIsUploadedPlayedAndStaysDeletedAfterSync() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File audio = write(new File(app.getFilesDir(), "1.mp3"), "RIFF");
		File rates = write(new File(app.getFilesDir(), "1.json"), "[140,141,139]");
		Recorders saved = new Recorders(audio.getPath(), "2026-12-16", 140, "", 2, 1, 2, rates.getPath());
		saved.uId = 1;
		Dao<Recorders, Integer> recorders = OpenHelperManager.getHelper(app, DBHelper.class).getDao(Recorders.class);
		// The database helper is shared for the whole run, so rows of earlier tests are dropped.
		recorders.deleteBuilder().delete();
		recorders.create(saved);
		// The recorder hands the saved row to the upload service, which stores the server's copy.
		Robolectric.buildIntentService(UploadFHRService.class, new Intent().putExtra(Recorders.INTENT_KEY, saved))
				.create().startCommand(0, 1);
		assertEquals(1, StubServer.store().list("fetal_records").size());

		RecorderActivity_ screen = MeTestSupport.open(RecorderActivity_.class, null);
		RecorderCloudListFragment list = listOf(screen);
		assertEquals("平均胎心140BPM 胎动2次", info(list));

		int position = list.listView.getHeaderViewsCount();
		MeTestSupport.tapItem(list.listView, position);
		Intent play = shadowOf(screen).getNextStartedActivity();
		assertEquals(PlayRecorderWavActivity_.class.getName(), play.getComponent().getClassName());
		assertEquals(audio.getPath(), play.getStringExtra("filePath"));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(30000, 0));
		PlayRecorderWavActivity_ player = MeTestSupport.open(PlayRecorderWavActivity_.class, play);
		until(() -> figure(player, 1).equals("140"));
		assertEquals("2026-12-16", MeTestSupport.shown((TextView) player.findViewById(com.daltalix.fhrinstruments.R.id.dateText)).getText().toString());
		// The first tap on 播放 plays: the seek bar takes the recording's length.
		MeTestSupport.tap(player.findViewById(com.daltalix.fhrinstruments.R.id.playToggle));
		assertEquals(30000, MeTestSupport.shown((SeekBar) player.findViewById(com.daltalix.fhrinstruments.R.id.progressBar)).getMax());

		// A long press asks before deleting; the server's copy goes with the local one.
		MeTestSupport.backTo(screen);
		MeTestSupport.longPressItem(list.listView, position);
		MeTestSupport.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
		until(() -> list.adapter.getCount() == 0);
		assertEquals(0, recorders.countOf());
		assertEquals(0, StubServer.store().list("fetal_records").size());

		// A new phone: a recording made on another one is on the server only; with no local rows the list offers
		// 同步数据, which brings that one here and not the deleted one.
		Recorders other = new Recorders(audio.getPath(), "2026-12-17", 150, "", 2, 1, 2, rates.getPath());
		other.uId = 1;
		Robolectric.buildIntentService(UploadFHRService.class, new Intent().putExtra(Recorders.INTENT_KEY, other))
				.create().startCommand(0, 1);
		RecorderCloudListFragment again = listOf(MeTestSupport.open(RecorderActivity_.class, null));
		until(() -> again.getContainer().getChildAt(again.getContainer().getChildCount() - 1) instanceof ErrorView);
		ArrayList<View> sync = new ArrayList<>();
		again.getContainer().findViewsWithText(sync, "同步数据", View.FIND_VIEWS_WITH_TEXT);
		MeTestSupport.tap(sync.get(0));
		assertEquals("平均胎心150BPM 胎动2次", info(again));
	}

	@Test
	public void aRecordingWhoseRateFileIsGoneClosesThePlayerWithANotice() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File audio = write(new File(app.getFilesDir(), "1.mp3"), "RIFF");
		File rates = write(new File(app.getFilesDir(), "1.json"), "[140,141,139]");
		Recorders saved = new Recorders(audio.getPath(), "2026-12-16", 140, "", 2, 1, 2, rates.getPath());
		saved.uId = 1;
		Dao<Recorders, Integer> recorders = OpenHelperManager.getHelper(app, DBHelper.class).getDao(Recorders.class);
		recorders.deleteBuilder().delete();
		recorders.create(saved);
		Robolectric.buildIntentService(UploadFHRService.class, new Intent().putExtra(Recorders.INTENT_KEY, saved))
				.create().startCommand(0, 1);
		// The phone's storage lost the rate file after the upload.
		rates.delete();

		RecorderActivity_ screen = MeTestSupport.open(RecorderActivity_.class, null);
		RecorderCloudListFragment list = listOf(screen);
		MeTestSupport.firstRow(list.listView);
		MeTestSupport.tapItem(list.listView, list.listView.getHeaderViewsCount());
		PlayRecorderWavActivity_ player = MeTestSupport.open(PlayRecorderWavActivity_.class, shadowOf(screen).getNextStartedActivity());
		until(player::isFinishing);
		assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aSyncedRecordingWhoseAudioAloneWasFetchedGetsItsRatesAndPlays() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File audio = write(new File(app.getFilesDir(), "1.mp3"), "RIFF");
		File rates = write(new File(app.getFilesDir(), "1.json"), "[140,141,139]");
		OpenHelperManager.getHelper(app, DBHelper.class).getDao(Recorders.class).deleteBuilder().delete();
		// Made on another phone: on the server only, brought here by 同步数据.
		Recorders other = new Recorders(audio.getPath(), "2026-12-17", 150, "", 2, 1, 2, rates.getPath());
		other.uId = 1;
		Robolectric.buildIntentService(UploadFHRService.class, new Intent().putExtra(Recorders.INTENT_KEY, other))
				.create().startCommand(0, 1);
		RecorderActivity_ screen = MeTestSupport.open(RecorderActivity_.class, null);
		RecorderCloudListFragment list = listOf(screen);
		until(() -> list.getContainer().getChildAt(list.getContainer().getChildCount() - 1) instanceof ErrorView);
		ArrayList<View> sync = new ArrayList<>();
		list.getContainer().findViewsWithText(sync, "同步数据", View.FIND_VIEWS_WITH_TEXT);
		MeTestSupport.tap(sync.get(0));
		assertEquals("平均胎心150BPM 胎动2次", info(list));
		// An earlier download stopped after the audio: only it is on the phone.
		Recorders synced = (Recorders) list.adapter.getItem(0);
		String name = synced.path.substring(synced.path.lastIndexOf("/") + 1);
		write(new File(FileUtil.getNetFilePath(name)), "RIFF");
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FileUtil.getNetFilePath(name)), new ShadowMediaPlayer.MediaInfo(30000, 0));

		// Tapping it fetches the rate file, and the player shows the recording.
		MeTestSupport.tapItem(list.listView, list.listView.getHeaderViewsCount());
		until(() -> shadowOf(screen).peekNextStartedActivity() != null);
		PlayRecorderWavActivity_ player = MeTestSupport.open(PlayRecorderWavActivity_.class, shadowOf(screen).getNextStartedActivity());
		until(() -> figure(player, 1).equals("140"));
		assertFalse(player.isFinishing());
	}

	@Test
	public void aRecordingSavedAfterEmptyRefreshesIsListedUncovered() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Dao<Recorders, Integer> recorders = OpenHelperManager.getHelper(app, DBHelper.class).getDao(Recorders.class);
		recorders.deleteBuilder().delete();
		RecorderActivity_ screen = MeTestSupport.open(RecorderActivity_.class, null);
		RecorderCloudListFragment list = listOf(screen);
		// No recording here nor on the server: the list shows no data, and so does a pull down.
		until(() -> top(list) instanceof ErrorView);
		View empty = top(list);
		Swipe.drag(list.pullRefreshList, 0, list.pullRefreshList.getRootView().getHeight() * 0.4f);
		until(() -> top(list) instanceof ErrorView && top(list) != empty);

		// A recording is saved; the next pull down lists it, with no no-data view left over it.
		Recorders saved = new Recorders("1.mp3", "2026-12-16", 140, "", 2, 1, 2, "1.json");
		saved.uId = 1;
		recorders.create(saved);
		Swipe.drag(list.pullRefreshList, 0, list.pullRefreshList.getRootView().getHeight() * 0.4f);
		assertEquals("平均胎心140BPM 胎动2次", info(list));
		for (int i = 0; i < list.getContainer().getChildCount(); i++) {
			assertFalse(list.getContainer().getChildAt(i) instanceof ErrorView);
		}
	}

	private static View top(RecorderCloudListFragment list) {
		return list.getContainer().getChildAt(list.getContainer().getChildCount() - 1);
	}

	/** The counts its first row shows. */
	private static String info(RecorderCloudListFragment list) {
		return MeTestSupport.shown((TextView) MeTestSupport.firstRow(list.listView).findViewById(com.daltalix.fhrinstruments.R.id.info_text)).getText().toString();
	}

	private static RecorderCloudListFragment listOf(RecorderActivity_ screen) {
		until(() -> screen.getSupportFragmentManager().findFragmentByTag(RecorderCloudListFragment.class.getName()) != null);
		return (RecorderCloudListFragment) screen.getSupportFragmentManager()
				.findFragmentByTag(RecorderCloudListFragment.class.getName());
	}
}
