/*
 * Polls the weight ruler after the finger lifts until its horizontal position stops changing, then
 * asks the touch listener to snap it. It shares the listener's handler, message code and
 * lastScrollX. Each run either re-posts itself 5 ms later or calls snapToGrid.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WeightSetScrollHandler extends Handler
{
  final WeightSetScrollTouchListener listener;

  WeightSetScrollHandler(WeightSetScrollTouchListener listener)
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
      if (this.listener.lastScrollX == view.getScrollX())
      {
        this.listener.snapToGrid(view);
      }
      else
      {
        int j = this.listener.scrollMessageWhat;
        Message retry = this.listener.handler.obtainMessage(j, view);
        // Example: lastScrollX is 0 and the view is at 2405, so the poll re-posts and stores 2405.
        // If the next poll still reads 2405, the view snaps.
        this.listener.handler.sendMessageDelayed(retry, 5L);
        this.listener.lastScrollX = view.getScrollX();
      }
    }
  }
}
