package com.daltalix.fhrinstruments.alarm;

import android.media.MediaPlayer;
import android.util.Log;

class KlaxonErrorListener implements MediaPlayer.OnErrorListener {
	
	final AlarmKlaxon klaxon;
	
	KlaxonErrorListener(AlarmKlaxon klaxon) {
		this.klaxon = klaxon;
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// we are not supposed to get here. But if we do,
		// need to stop the player.
		Log.v("健康提醒======", "Error occurred while playing audio.");
		mp.stop();
		mp.release();
		// Cleared so the null checks elsewhere skip the released player. Returning true marks the
		// error as handled.
		klaxon.mediaPlayer = null;
		return true;
	}
}
