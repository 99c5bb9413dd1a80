package com.daltalix.fhrinstruments.fragment;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.monitor.activity.FHRActivity_;
import com.daltalix.fhrinstruments.monitor.activity.FHRPrepareActivity_;
import com.daltalix.fhrinstruments.service.UploadFHRService;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.StubServer;

/** The Doppler's beat is shown as the heart rate, movements count, and the recording is saved and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class FetalHeartRecordingTest {

	/** The Doppler on the headset jack: a 400 Hz tone that swells once a beat. */
	public static final class Doppler implements ShadowAudioRecord.AudioRecordSource {
		public volatile double bpm;
		volatile long samples;

		public Doppler(double bpm) {
			this.bpm = bpm;
		}

		@Override
		public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
			for (int i = 0; i < size; i++, samples++) {
				double t = samples / 44100.0;
				double period = 60.0 / bpm;
				double phase = (t % period) / period;
				double swell = phase < 0.2 ? Math.sin(Math.PI * phase / 0.2) : 0;
				data[offset + i] = (short) (8000 * swell * Math.sin(2 * Math.PI * 400 * t));
			}
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			return size;
		}

		/** Waits until another number of seconds of audio went by. */
		public void feed(int seconds) {
			long until = samples + seconds * 44100L;
			MeTestSupport.until(() -> samples >= until);
		}
	}

	private final Doppler doppler = new Doppler(140);

	@Before
	public void setUp() {
		StubServer.start();
		MeTestSupport.signIn(1);
		ShadowAudioRecord.setSource(doppler);
	}

	@After
	public void tearDown() {
		ShadowAudioRecord.clearSource();
		MeTestSupport.closeAll();
		StubServer.stop();
	}

	@Test
	public void beatIsShownMovementsCountAndTheRecordingIsSavedAndUploaded() throws Exception {
		// The database helper is shared for the whole run, so rows of earlier tests are dropped.
		OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DBHelper.class)
				.getDao(Recorders.class).deleteBuilder().delete();
		// 胎心监测 on the health tab opens the prepare screen; plugging the Doppler in opens the recorder.
		FHRActivity_ host = plugIn(new Intent().putExtra("showBottomRecorderView", true));
		RecorderNewFragment fragment = host.getRecorderFragment();
		until(() -> fragment.lastValue > 0);
		doppler.feed(4);
		assertEquals(140, rate(host), 3);

		// 胎儿模式 offers the modes; the choice's close button closes it.
		MeTestSupport.tap(host.findViewById(R.id.top_finished_text_view));
		Dialog modes = ShadowDialog.getLatestDialog();
		MeTestSupport.tap(modes.findViewById(R.id.dialog_close_button));
		assertFalse(modes.isShowing());

		MeTestSupport.tap(host.findViewById(R.id.startButton));
		// The movement button lies beside 结束监测, not under it.
		Rect button = new Rect();
		Rect label = new Rect();
		host.findViewById(R.id.imageButton).getHitRect(button);
		host.findViewById(R.id.actionButton).getHitRect(label);
		assertFalse(Rect.intersects(button, label));
		MeTestSupport.tap(host.findViewById(R.id.imageButton));
		doppler.feed(16);
		MeTestSupport.tap(host.findViewById(R.id.imageButton));
		MeTestSupport.tap(host.findViewById(R.id.imageButton));
		assertEquals("胎动数2次", MeTestSupport.shown((TextView) host.findViewById(R.id.countText)).getText().toString());

		doppler.bpm = 170;
		doppler.feed(8);
		assertEquals(170, rate(host), 4);

		// 结束监测 asks whether to keep the recording; 保存 keeps it.
		MeTestSupport.tap(host.findViewById(R.id.actionButton));
		TextView save = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cancel_jumper);
		assertEquals("保存", save.getText().toString());
		MeTestSupport.tap(save);
		Application app = RuntimeEnvironment.getApplication();
		DBHelper db = OpenHelperManager.getHelper(app, DBHelper.class);
		until(() -> count(db) > 0);
		Recorders saved = db.getDao(Recorders.class).queryForAll().get(0);
		assertEquals(2, saved.fetal_move_count);
		assertTrue(saved.average > 100);

		Intent upload = null;
		for (Intent started : shadowOf(app).getAllStartedServices()) {
			if (UploadFHRService.class.getName().equals(started.getComponent().getClassName())) {
				upload = started;
			}
		}
		assertNotNull(upload);
		Robolectric.buildIntentService(UploadFHRService.class, upload).create().startCommand(0, 1);
		until(() -> StubServer.store().list("fetal_records").size() > 0);
		assertEquals(1, StubServer.store().list("fetal_records").get(0).getAsJsonObject().get("user_id").getAsInt());
	}

	/** Plugs the Doppler in on the prepare screen that the intent opens; returns the recorder it opens. */
	public static FHRActivity_ plugIn(Intent toPrepare) {
		FHRPrepareActivity_ prepare = MeTestSupport.open(FHRPrepareActivity_.class, toPrepare);
		until(() -> ((TextView) prepare.findViewById(R.id.status_text)).getText().length() > 0);
		prepare.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("microphone", 1));
		until(() -> MeTestSupport.shadow(prepare).peekNextStartedActivity() != null);
		return MeTestSupport.open(FHRActivity_.class, MeTestSupport.shadow(prepare).getNextStartedActivity());
	}

	/** The heart rate the screen shows in its figures (the second row of dataContainer). */
	private static int rate(FHRActivity_ host) {
		ViewGroup figures = (ViewGroup) host.findViewById(R.id.dataContainer);
		TextView number = (TextView) figures.getChildAt(2).findViewById(R.id.record_number);
		return Integer.parseInt(MeTestSupport.shown(number).getText().toString());
	}

	private static long count(DBHelper db) {
		try {
			List<Recorders> all = db.getDao(Recorders.class).queryForAll();
			return all.size();
		} catch (Exception e) {
			return 0;
		}
	}
}
