/*
 * Detects when a horizontal scroll view stops after the finger lifts. ACTION_UP posts a message to
 * ScrollStopHandler, which re-posts every 5 ms until getScrollX stops changing; onScrollSettled
 * then passes the final offset to updateValuesAt. lastScrollX and messageWhat are state shared
 * with the handler.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

class ScrollStopDetector implements View.OnTouchListener {
    final  OximeterHistoryFragment fragment;
    Handler handler;
    int lastScrollX;
    int messageWhat;

    ScrollStopDetector(OximeterHistoryFragment oximeterHistoryFragment) {
        fragment = oximeterHistoryFragment;
        lastScrollX = 0;
        messageWhat = -9983761;
        handler = new ScrollStopHandler(this);
    }

    @Override
    public boolean onTouch(final View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.handler.sendMessageDelayed(this.handler.obtainMessage(this.messageWhat, view), 5L);
        }
        // Returning false leaves the event to the view, so the scrolling itself still works.
        return false;
    }

    final void onScrollSettled(Object obj) {
        final int scrollX = ((HorizontalScrollView) obj).getScrollX();
        Log.d("Morgan", "----停止时的位置 ---" + ((HorizontalScrollView) obj).getScrollX());
		fragment.updateValuesAt(scrollX);
    }
}
