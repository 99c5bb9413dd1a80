/*
 * Watches touches on the ruler scroller: every touch clears the fragment's valueSet flag. A finger
 * lift posts a delayed message to its UrineNewHomeScrollHandler, which polls scroll X through the
 * shared lastScrollX and calls snapToPage once scrolling stops.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

class UrineNewHomeTouchListener implements View.OnTouchListener {
	
	final UrineNewHomeFragment fragment;
	Handler scrollHandler;
	int lastScrollX;
	int scrollMessageId;
	
	UrineNewHomeTouchListener(UrineNewHomeFragment fragment) {
        this.fragment = fragment;
        lastScrollX = 0;
        scrollMessageId = -9983761;
        scrollHandler = new UrineNewHomeScrollHandler(this);
	}
	
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.valueSet = false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(scrollMessageId, v), 5);
        }
        // Returning false leaves the event to the scroll view, so it keeps scrolling and flinging.
        return false;
    }
	
    // Snaps the scroll position to the nearest ruler line
    final void snapToPage(Object tag) {
        HorizontalScrollView scrollView = (HorizontalScrollView) tag;
        int currentX = scrollView.getScrollX();
        Log.d("Casey", "----停止时的位置 ---" + scrollView.getScrollX());
        // With lineHeight 12: X 100 gives m 4, under 6, so it goes back to 96; X 105 gives m 9, so
        // it moves on to 108.
        float m = currentX % fragment.lineHeight;

        if (m != 0) {
            int newX = 0;
            if (m >= fragment.lineHeight / 2.0F) {
                newX = (int)(currentX + fragment.lineHeight - m);
            } else {
                newX = (int)(currentX - m);
            }
            scrollView.smoothScrollTo(newX, scrollView.getScrollY());
        }
    }
}
