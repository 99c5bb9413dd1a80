/*
 * Polls a scroll view every 5 ms after a touch ends and calls snapToItem once two readings of
 * scrollX in a row match, meaning scrolling has stopped.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SnapHandler extends Handler {
  final SnapTouchListener owner;

  SnapHandler(SnapTouchListener owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    final View view = (View) msg.obj;
    if (msg.what == owner.snapMessageId) {
      // Example: a reading of 340 after 0 reposts the check and stores 340, and the next reading
      // of 340 matches and snaps. lastScrollX carries over between gestures.
      if (owner.lastScrollX == view.getScrollX()) {
        owner.snapToItem(view);
      } else {
        Message message = owner.scrollHandler.obtainMessage(owner.snapMessageId, view);
        owner.scrollHandler.sendMessageDelayed(message, 5L);
        owner.lastScrollX = view.getScrollX();
      }
    }
  }
}
