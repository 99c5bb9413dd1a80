package com.daltalix.fhrinstruments.activity;

import android.widget.SeekBar;

/**
 * Links the seek bar to playback. Only drags by the user act, and only while a player exists.
 * Reaching the duration ends playback; otherwise the time list index and the player position
 * follow the bar.
 */
class PlayRecorderSeekListener implements SeekBar.OnSeekBarChangeListener {
	final PlayRecorderWavActivity activity;
	PlayRecorderSeekListener(final PlayRecorderWavActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
		int curTime;
		if (fromUser && activity.mediaPlayer != null) {
			if (progress >= activity.mediaPlayer.getDuration()) {
				activity.onPlaybackEnd();
			} else {
				// Progress is in milliseconds, since it also goes to seekTo, and maps in
				// proportion to an index in timeList. For example, 300 entries at 30000 of 60000
				// ms gives index 150. The long cast keeps size times progress from overflowing an
				// int.
				curTime = (int) ((long) activity.timeList.size()
						* progress / activity.mediaPlayer.getDuration());
				// The index is clamped to the range from 0 to size minus 1, so scrollToIndex never
				// receives an out-of-range position.
				if (curTime >= activity.timeList.size()) {
					curTime = activity.timeList.size() - 1;
				} else if (curTime < 0) {
					curTime = 0;
				}
				activity.scrollToIndex(curTime);
				activity.mediaPlayer.seekTo(progress);
			}
		}

	}

	@Override
	public void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(final SeekBar seekBar) {
	}

}
