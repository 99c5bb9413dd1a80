/*
 * Waits for the systolic ruler to settle. Each message checks the scroll X against lastScrollX;
 * while the two differ, it records the new value and re-sends itself 5 ms later. Once they agree,
 * it snaps to the nearest step.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SystolicScrollHandler extends Handler {
	final SystolicScrollTouchListener owner;

	SystolicScrollHandler(SystolicScrollTouchListener listener) {
		super();
		owner = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		View view = (View) msg.obj;
		if (msg.what == owner.scrollMessageWhat) {
			if (owner.lastScrollX == view.getScrollX()) {
				owner.scrollToNearestPage(view);
			} else {
				Message message = owner.handler.obtainMessage(owner.scrollMessageWhat, view);
				owner.handler.sendMessageDelayed(message, 5L);
				owner.lastScrollX = view.getScrollX();
			}
		}
	}
}
