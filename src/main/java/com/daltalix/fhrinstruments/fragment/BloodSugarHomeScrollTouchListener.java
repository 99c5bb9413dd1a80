/*
 * Snaps the blood sugar ruler to a whole step once a drag ends. On ACTION_UP, a message carrying
 * the view and scrollMessageWhat is sent to a ScrollSettleHandler 5 ms later. scrollToNearestPage
 * rounds the scroll position to the nearest multiple of twoLineHeight.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

class BloodSugarHomeScrollTouchListener implements View.OnTouchListener {
	final BloodSugarHomeFragment fragment;
	Handler handler;
	int lastScrollX;

	int scrollMessageWhat;

	BloodSugarHomeScrollTouchListener(BloodSugarHomeFragment fragment) {
		super();
		this.fragment = fragment;
		lastScrollX = 0;
		scrollMessageWhat = -9983761;
		handler = new ScrollSettleHandler(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false lets the scroll view still handle the gesture.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Object obj = v;
			Message msg = handler.obtainMessage(scrollMessageWhat, obj);
			handler.sendMessageDelayed(msg, 5L);
		}
		return false;
	}

	final void scrollToNearestPage(Object obj) {
		HorizontalScrollView view = (HorizontalScrollView) obj;
		int userX = view.getScrollX();
		Log.d("ScrollLog", "----停止时的位置 ---" + view.getScrollX());
		// With a 20 px step, 47 leaves 7 and rounds down to 40, while 53 leaves 13 and rounds up
		// to 60. An exact multiple is left where it is.
		float i = userX % fragment.twoLineHeight;
		if (i != 0.0f) {
			if (i >= (fragment.twoLineHeight / 2f)) {
				userX = (int) (userX + fragment.twoLineHeight - i);
			} else {
				userX = (int) (userX - i);
			}
			view.smoothScrollTo(userX, view.getScrollY());
		}
	}
}
