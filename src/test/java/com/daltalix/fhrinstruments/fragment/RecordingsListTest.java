package com.daltalix.fhrinstruments.fragment;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.activity.PlayRecorderWavActivity_;
import com.daltalix.fhrinstruments.activity.RecorderActivity_;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;

/** J24: a saved recording is listed, plays back, and is deleted. */
@RunWith(RobolectricTestRunner.class)
public class RecordingsListTest {

	@Before
	public void setUp() {
		StubServer.start();
		MeTestSupport.signIn(1);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	private static File write(File file, String text) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(text.getBytes("utf-8"));
		}
		return file;
	}

	@Test
	public void savedRecordingIsListedPlayedAndDeleted() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File audio = write(new File(app.getFilesDir(), "1.mp3"), "RIFF");
		File rates = write(new File(app.getFilesDir(), "1.json"), "[140,141,139]");
		Recorders saved = new Recorders(audio.getPath(), "2026-12-16 09:00:00", 140, "", 0, 1, 2, rates.getPath());
		saved.uId = 1;
		Dao<Recorders, Integer> recorders = OpenHelperManager.getHelper(app, DBHelper.class).getDao(Recorders.class);
		// The database helper is shared for the whole run, so rows of earlier tests are dropped.
		recorders.deleteBuilder().delete();
		recorders.create(saved);

		RecorderActivity_ screen = Robolectric.buildActivity(RecorderActivity_.class).setup().get();
		until(() -> screen.getSupportFragmentManager().findFragmentByTag(RecorderCloudListFragment.class.getName()) != null);
		RecorderCloudListFragment list = (RecorderCloudListFragment) screen.getSupportFragmentManager()
				.findFragmentByTag(RecorderCloudListFragment.class.getName());
		until(() -> list.adapter != null && list.adapter.getCount() == 1);
		assertEquals(140, list.adapter.getRecorder(0).average);

		int position = list.listView.getHeaderViewsCount();
		list.listView.performItemClick(null, position, 0);
		Intent play = shadowOf(screen).getNextStartedActivity();
		assertEquals(PlayRecorderWavActivity_.class.getName(), play.getComponent().getClassName());
		assertEquals(audio.getPath(), play.getStringExtra("filePath"));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(30000, 0));
		PlayRecorderWavActivity_ player = Robolectric.buildActivity(PlayRecorderWavActivity_.class, play).setup().get();
		CheckBox toggle = (CheckBox) player.findViewById(com.daltalix.fhrinstruments.R.id.playToggle);
		toggle.setChecked(true);
		toggle.setChecked(false);
		assertEquals(30000, ((SeekBar) player.findViewById(com.daltalix.fhrinstruments.R.id.progressBar)).getMax());

		list.deleteRecorder(list.adapter.getRecorder(0), true);
		until(() -> list.adapter.getCount() == 0);
		assertEquals(0, recorders.countOf());
	}
}
