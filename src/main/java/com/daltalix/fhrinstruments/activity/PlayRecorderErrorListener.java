package com.daltalix.fhrinstruments.activity;

import android.media.MediaPlayer;

import com.daltalix.fhrinstruments.util.Logger;

/**
 * Logs playback errors and returns false. Under MediaPlayer's contract, false marks the error as
 * unhandled, so the completion listener is called next.
 */
class PlayRecorderErrorListener implements MediaPlayer.OnErrorListener {
	final PlayRecorderWavActivity activity;
	PlayRecorderErrorListener(final PlayRecorderWavActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onError(final MediaPlayer mp, final int what, final int extra) {
		Logger.error("播放出错了。");
		return false;
	}

}
