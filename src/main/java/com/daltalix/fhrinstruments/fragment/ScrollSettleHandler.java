/*
 * Waits for a scrolled view to stop moving, then calls scrollToNearestPage on the owning
 * BloodSugarHomeScrollTouchListener. The polling state, lastScrollX, and the handler it re-posts
 * through both live on that listener.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ScrollSettleHandler extends Handler {
    final BloodSugarHomeScrollTouchListener fragment;

    ScrollSettleHandler(BloodSugarHomeScrollTouchListener listener) {
        this.fragment = listener;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // message.obj must be the view being watched.
        View view = (View) message.obj;
        // Messages with any other what value are ignored.
        if (message.what == this.fragment.scrollMessageWhat) {
            // Poll until the scroll position stops changing, then settle on a page.
            if (this.fragment.lastScrollX == view.getScrollX()) {
                this.fragment.scrollToNearestPage(view);
            } else {
                // While the position keeps changing, the handler re-posts every 5 ms with the same
                // what and view, recording the new scrollX for the next comparison.
                this.fragment.handler.sendMessageDelayed(this.fragment.handler.obtainMessage(this.fragment.scrollMessageWhat, view), 5L);
                this.fragment.lastScrollX = view.getScrollX();
            }
        }

    }
}
