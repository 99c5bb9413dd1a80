package com.daltalix.fhrinstruments.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tracks horizontal drags. A down event records the raw start point, each move passes the x offset
 * from that point to updateProgress, and an up event calls onSeekTick. Returning false leaves
 * every event to other handlers.
 */
class PlayRecorderTouchListener implements View.OnTouchListener {
	final PlayRecorderWavActivity activity;
	float downX, downY;
	PlayRecorderTouchListener(final PlayRecorderWavActivity activity) {
		this.activity = activity;
		this.downX = 0;
		this.downY = 0;
	}
	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getRawX();
			downY = event.getRawY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// The offset is measured from the down point, not from the previous move. For example,
			// a down at x 100 followed by moves to 130 and 160 reports 30 and then 60.
			float delta = event.getRawX() - downX;
			activity.updateProgress(delta);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float upx = event.getRawX();
			float upy = event.getRawY();
			activity.onSeekTick();
		}
		return false;
	}

}
