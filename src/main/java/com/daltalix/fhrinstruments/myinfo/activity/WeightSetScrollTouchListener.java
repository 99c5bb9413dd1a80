/*
 * Snaps the horizontal weight ruler to a tick after a drag. ACTION_UP posts a poll message to
 * WeightSetScrollHandler, which re-checks until scrollX stops changing and then calls snapToGrid.
 * The handler, lastScrollX and message code live here and are read by the handler.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.daltalix.fhrinstruments.util.Logger;

class WeightSetScrollTouchListener
  implements View.OnTouchListener
{
  final WeightSetActivity activity;
  Handler handler;
  /**
   * Last X recorded by the handler. It starts at 0 and carries over from one gesture to the next.
   */
  int lastScrollX = 0;
  /**
   * Code that the handler matches to recognise its poll messages.
   */
  int scrollMessageWhat = -9983761;

  WeightSetScrollTouchListener(WeightSetActivity activity)
  {
    this.activity = activity;
    this.handler = new WeightSetScrollHandler(this);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // Polling starts 5 ms after the finger lifts.
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      int i = this.scrollMessageWhat;
      Message msg = this.handler.obtainMessage(i, view);
      this.handler.sendMessageDelayed(msg, 5L);
    }
    // Returning false leaves the event unconsumed, so the scroll view still performs the drag.
    return false;
  }

  // Snaps the scroll position to the nearest ruler tick
  final void snapToGrid(Object view)
  {
    // The view must be a HorizontalScrollView, or the cast throws.
    HorizontalScrollView scrollView = (HorizontalScrollView)view;
    int i = scrollView.getScrollX();
    Logger.debug("----停止时的位置 ---" + scrollView.getScrollX());
    // tickSpacing is truncated here, and a spacing below 1 becomes 0, which makes the modulo throw
    // ArithmeticException.
    int j = i % (int)this.activity.tickSpacing;
    if (j != 0)
    {
      float f = j;
      // The half is a float, so a spacing of 8.5 compares the remainder, taken modulo 8, against
      // 4.25.
      float k = this.activity.tickSpacing / 2.0F;
      int m;
      // Example with tickSpacing 8.0: scrollX 2405 leaves 5, which is at least 4, so it moves to
      // 2408. scrollX 2402 leaves 2, so it moves back to 2400.
      if (f >= k)
        m = i + (int)this.activity.tickSpacing - j;
      else
        m = i - j;
      // The vertical offset is kept.
      scrollView.smoothScrollTo(m, scrollView.getScrollY());
    }
  }
}
