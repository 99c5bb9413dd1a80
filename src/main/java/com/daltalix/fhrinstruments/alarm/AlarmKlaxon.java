/*
 * A service that rings and vibrates for a reminder passed as the "intent.extra.alarm" extra.
 * onStartCommand first broadcasts "alarm_killed" for any alarm still held. It then either plays
 * the new reminder or, when "notVoice" is set, stays quiet and posts a stop. play releases the old
 * player, takes transient audio focus, loops the tone and the vibration, and queues a what-1
 * message on ph for ALARM_TIMEOUT. stopPlayback undoes all of this and drops that message.
 * onDestroy stops playback and releases the call-state listener and audio focus.
 */
package com.daltalix.fhrinstruments.alarm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * Plays the ringtone and vibrates for a fired reminder, started with the action
 * com.daltalix.fhrinstruments.alarm.ALARM_ALERT. It stops itself after ALARM_TIMEOUT, on a call
 * or when the reminder is dismissed.
 */
public class AlarmKlaxon extends Service {

	/** Ten minutes of ringing at most. */
	private static final long ALARM_TIMEOUT = 10 * 60 * 1000;
	/**
	 * The vibrator waits 500 ms, vibrates 500 ms, and repeats from index 0 until cancelled.
	 */
	private static final long[] VIBRATE_PATTERN = new long[] { 500, 500 };

	boolean playing = false;
	boolean muted = false;
	MediaPlayer mediaPlayer;
	Alarm alarm;
	int initialCallState;

	private Vibrator vibrator;
	private TelephonyManager telephonyManager;
	private AudioManager audioManager;
	private final PhoneStateListener phoneStateListener = new KlaxonPhoneStateListener(this);
	private final AudioManager.OnAudioFocusChangeListener focusListener = new KlaxonAudioFocusListener(this);

	/**
	 * Message what 1 on this handler is the ring timeout queued by play, and stopPlayback removes
	 * it.
	 */
	final Handler ph = new KlaxonHandler(this);

	@Override
	public void onCreate() {
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// The call-state listener stays registered until onDestroy sets LISTEN_NONE.
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public void onDestroy() {
		stopPlayback();
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		audioManager.abandonAudioFocus(focusListener);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A sticky restart delivers a null intent, and with nothing to ring the service stops.
		if (intent == null) {
			stopSelf();
			return START_NOT_STICKY;
		}
		Alarm a = intent.getParcelableExtra("intent.extra.alarm");
		if (a == null) {
			Log.v("健康提醒======", "AlarmKlaxon failed to parse the alarm from the intent");
			stopSelf();
			return START_NOT_STICKY;
		}
		// A reminder that is still ringing gives way to the new one.
		if (alarm != null) {
			// Any reminder this service still holds is announced as killed before the new one
			// replaces it.
			killAlarm(this, alarm);
		}
		if (intent.getBooleanExtra("notVoice", false)) {
			// The recording screen shows the reminder itself and must stay quiet.
			alarm = a;
			// The stop is posted to ph, so it runs after onStartCommand returns.
			ph.post(new KlaxonStopRunnable(this));
			return START_NOT_STICKY;
		}
		play(a);
		alarm = a;
		// The call state is recorded at the moment ringing starts.
		initialCallState = telephonyManager.getCallState();
		return START_STICKY;
	}

	void play(Alarm a) {
		// Stopping first releases any earlier player and vibration and removes the old timeout, so
		// only one sound and one timeout exist at a time.
		stopPlayback();
		audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_ALARM,
				AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
		// A silent reminder creates no player but still vibrates and still gets the timeout.
		if (!a.silent) {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnErrorListener(new KlaxonErrorListener(this));
			try {
				mediaPlayer.setDataSource(this, a.alert != null ? a.alert
						: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
				mediaPlayer.setLooping(true);
				mediaPlayer.prepare();
				mediaPlayer.start();
			} catch (Exception ex) {
				Log.v("健康提醒======", "Failed to play the alarm tone: " + ex);
				if (mediaPlayer != null) {
					mediaPlayer.release();
					mediaPlayer = null;
				}
			}
		}
		if (a.vibrate && vibrator != null) {
			vibrator.vibrate(VIBRATE_PATTERN, 0);
		}
		// After 10 * 60 * 1000 = 600000 ms the handler receives what 1 with this reminder as its
		// object.
		ph.sendMessageDelayed(ph.obtainMessage(1, a), ALARM_TIMEOUT);
		playing = true;
		muted = false;
	}

	/**
	 * If nothing is playing, only the pending timeout is removed.
	 */
	void stopPlayback() {
		if (playing) {
			playing = false;
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			if (vibrator != null) {
				vibrator.cancel();
			}
		}
		ph.removeMessages(1);
	}

	/**
	 * Tells the reminder screens that this alarm stopped ringing by itself.
	 */
	static void killAlarm(Context context, Alarm alarm) {
		// A null alarm sends nothing.
		if (alarm == null) {
			return;
		}
		Intent killed = new Intent("alarm_killed");
		killed.putExtra("intent.extra.alarm", alarm);
		context.sendBroadcast(killed);
	}
}
