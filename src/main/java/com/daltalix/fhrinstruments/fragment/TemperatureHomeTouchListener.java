/*
 * When the finger lifts, posts a delayed message to its TemperatureHomeScrollHandler, which polls
 * scroll X through the shared lastScrollX and calls snapToPage once the scroller stops.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

class TemperatureHomeTouchListener implements View.OnTouchListener {
	
	final TemperatureHomeFragment fragment;
	Handler scrollHandler;
	int lastScrollX;
	int scrollMessageId;
	
	TemperatureHomeTouchListener(TemperatureHomeFragment fragment) {
        this.fragment = fragment;
        lastScrollX = 0;
        scrollMessageId = -9983761;
        scrollHandler = new TemperatureHomeScrollHandler(this);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(scrollMessageId, v), 5);
		}
		// Returning false leaves the event to the scroll view, so it still scrolls and flings.
		return false;
	}
	
	// Snaps the scroll position to the nearest multiple of the line spacing
	final void snapToPage(Object tag) {
		HorizontalScrollView scrollView = (HorizontalScrollView) tag;
		int currentX = scrollView.getScrollX();
		// With twoLineHeight 40: X 130 gives m 10, under half, so it goes back to 120; X 150 gives
		// m 30, so it moves on to 160.
		float m = currentX % fragment.twoLineHeight;
		
		if (m != 0) {
			int newX = 0;
			if (m >= fragment.twoLineHeight / 2.0F) {
				newX = (int)(currentX + fragment.twoLineHeight- m);
			} else {
				newX = (int)(currentX - m);
			}
			scrollView.smoothScrollTo(newX, scrollView.getScrollY());
		}
	}
}
