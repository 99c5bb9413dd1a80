/*
 * Snaps the diastolic ruler to a whole step after the finger lifts. onTouch starts the
 * DiastolicScrollHandler polling, and the handler calls scrollToNearestPage once scrolling has
 * stopped. Handler and listener share lastScrollX, handler and scrollMessageWhat.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.daltalix.fhrinstruments.util.Logger;

class DiastolicScrollTouchListener implements View.OnTouchListener {
	final BloodPressureHomeFragment fragment;
	Handler handler;
	int lastScrollX;
	/**
	 * The message code the handler matches on; messages with any other what are ignored.
	 */
	int scrollMessageWhat;

	DiastolicScrollTouchListener(BloodPressureHomeFragment fragment) {
		super();
		this.fragment = fragment;
		lastScrollX = 0;
		scrollMessageWhat = -9983761;
		handler = new DiastolicScrollHandler(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves the touch to the scroll view, so it still
		// scrolls.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			View obj = v;
			Message msg = handler.obtainMessage(scrollMessageWhat, obj);
			handler.sendMessageDelayed(msg, 5L);
		}
		return false;
	}

	final void scrollToNearestPage(Object obj) {
		HorizontalScrollView view = (HorizontalScrollView) obj;
		int userX = view.getScrollX();
		Logger.debug("----停止时的位置 ---" + view.getScrollX());
		// The step is truncated to an int. With a 20 px step, 47 snaps to 40 and 53 snaps to 60. A
		// position already on a step is not scrolled.
		int i = userX % (int) fragment.rulerTwoLineHeight;
		if (i != 0) {
			if (i >= (this.fragment.rulerTwoLineHeight / 2f)) {
				userX += (int) this.fragment.rulerTwoLineHeight - i;
			} else {
				userX -= i;
			}
			view.smoothScrollTo(userX, view.getScrollY());
		}
	}
}
