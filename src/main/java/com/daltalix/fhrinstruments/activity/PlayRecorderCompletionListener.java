package com.daltalix.fhrinstruments.activity;

import android.media.MediaPlayer;

import com.daltalix.fhrinstruments.util.Logger;

/**
 * When playback finishes, it tells the activity via onPlaybackEnd, then stops the player if it is
 * still playing, releases it and clears the shared mediaPlayer field.
 */
class PlayRecorderCompletionListener implements MediaPlayer.OnCompletionListener {
	final PlayRecorderWavActivity activity;
	PlayRecorderCompletionListener(final PlayRecorderWavActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCompletion(final MediaPlayer mp) {
		// If the player was already released and nulled, a later completion callback does nothing.
		if (activity.mediaPlayer != null) {
			activity.onPlaybackEnd();

			if (activity.mediaPlayer.isPlaying()) {
				activity.mediaPlayer.stop();
			}
			Logger.debug("this muisc is stop");
			activity.mediaPlayer.release();
			// Clearing the field matters because other listeners, such as the seek listener, test
			// mediaPlayer for null before they touch it.
			activity.mediaPlayer = null;
		}
	}

}
