/*
 * Polling side of the scroll-stop check; messages with other codes are ignored.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ScrollStopHandler extends Handler {
    final  ScrollStopDetector owner;

    ScrollStopHandler(ScrollStopDetector scrollStopDetector) {
        owner = scrollStopDetector;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        View view = (View) message.obj;
        if (message.what == owner.messageWhat) {
            // keep polling until the scroll position no longer changes
            if (owner.lastScrollX == view.getScrollX()) {
                // lastScrollX is not reset here, so a new gesture that leaves the view where it
                // last stopped settles on the first check.
                owner.onScrollSettled(view);
            } else {
                // For example, offsets of 120, 180 and 180 at successive 5 ms checks, with
                // lastScrollX starting at 0, settle on the third check.
                owner.handler.sendMessageDelayed(owner.handler.obtainMessage(owner.messageWhat, view), 5L);
                owner.lastScrollX = view.getScrollX();
            }
        }
    }
}
