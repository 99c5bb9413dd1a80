/*
 * Polls a height ruler view after the finger lifts until it stops moving, then asks the touch
 * listener to snap it. It shares the listener's handler, message code and lastScrollY. onTouch
 * posts the first message, and each run either re-posts itself 5 ms later or calls snapToGrid.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HeightSetScrollHandler extends Handler
{
  final HeightSetScrollTouchListener listener;

  HeightSetScrollHandler(HeightSetScrollTouchListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    View view = (View)msg.obj;
    // Messages with any other code are ignored.
    if (msg.what == this.listener.scrollMessageWhat)
    {
      // Snap once scrolling has stopped, otherwise check again shortly
      if (this.listener.lastScrollY == view.getScrollY())
      {
        this.listener.snapToGrid(view);
      }
      else
      {
        // Example: lastScrollY is 0 and the view is at 130, so the poll re-posts and stores 130.
        // If the next poll still reads 130, the view snaps.
        this.listener.handler.sendMessageDelayed(this.listener.handler.obtainMessage(this.listener.scrollMessageWhat, view), 5L);
        // Stored after posting, so the next run compares against this position.
        this.listener.lastScrollY = view.getScrollY();
      }
    }
  }
}
