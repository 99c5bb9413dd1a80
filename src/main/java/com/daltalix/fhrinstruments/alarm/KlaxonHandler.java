package com.daltalix.fhrinstruments.alarm;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Message 1 kills the alarm, with msg.obj as the Alarm, and stops the service. Message 2 carries
 * an audio focus change in arg1.
 */
class KlaxonHandler extends Handler {
	
	final AlarmKlaxon klaxon;
	
	KlaxonHandler(AlarmKlaxon klaxon) {
		this.klaxon = klaxon;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Log.v("健康提醒======", "*********** Alarm killer triggered ***********");
			AlarmKlaxon.killAlarm(klaxon, (Alarm) msg.obj);
			klaxon.stopSelf();
			break;
		case 2:
			// This callback is called when the audio focus changes
			// due to another app starting up and needing focus.
			switch (msg.arg1) {
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				// Pause playback while the focus is lost for a while.
				if (!klaxon.muted && klaxon.mediaPlayer != null) {
					klaxon.mediaPlayer.pause();
					klaxon.playing = false;
					klaxon.muted = true;
				}
				break;
			case AudioManager.AUDIOFOCUS_GAIN:
				// Resume the alarm if we were muted by the a focus change.
				if (klaxon.muted && !klaxon.playing) {
					klaxon.play(klaxon.alarm);
				}
				break;
			// A permanent loss stops playback for good, unlike the pauses above.
			case AudioManager.AUDIOFOCUS_LOSS:
				// Stop playing alarm forever...
				if (!klaxon.muted && klaxon.mediaPlayer != null) {
					klaxon.stopPlayback();
				}
				break;
			}
		}
	}
}
