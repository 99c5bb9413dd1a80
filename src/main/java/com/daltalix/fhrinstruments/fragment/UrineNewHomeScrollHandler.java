/*
 * Polls the ruler scroller every 5 ms after a touch ends. Once scroll X is the same on two polls
 * in a row, it has the touch listener snap the scroller to the nearest line.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class UrineNewHomeScrollHandler extends Handler {
    final UrineNewHomeTouchListener touchListener;

    UrineNewHomeScrollHandler(UrineNewHomeTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        View v = (View) msg.obj;
        if (msg.what == touchListener.scrollMessageId) {
            if (touchListener.lastScrollX == v.getScrollX()) {
                touchListener.snapToPage(v);
            } else {
                // The scroller is still moving, so the message is posted again and this X is
                // recorded for the next comparison.
                touchListener.scrollHandler.sendMessageDelayed(touchListener.scrollHandler.obtainMessage(touchListener.scrollMessageId, v), 5);
                touchListener.lastScrollX = v.getScrollX();
            }
        }
    }
}
