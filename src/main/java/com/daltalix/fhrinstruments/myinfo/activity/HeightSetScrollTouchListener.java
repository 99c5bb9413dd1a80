/*
 * Snaps the vertical height ruler to whole units after a drag. ACTION_UP posts a poll message to
 * HeightSetScrollHandler, which re-checks until the scroll position stops changing and then calls
 * snapToGrid. The handler, lastScrollY and message code live here and are read by the handler.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class HeightSetScrollTouchListener
  implements View.OnTouchListener
{
  final HeightSetActivity activity;
  /**
   * Built in the constructor, and the handler keeps a reference back to this listener.
   */
  Handler handler;
  /**
   * Last Y recorded by the handler. It starts at 0 and carries over from one gesture to the next.
   */
  int lastScrollY = 0;
  /**
   * Code that the handler matches to recognise its poll messages.
   */
  int scrollMessageWhat = -9983763;

  HeightSetScrollTouchListener(HeightSetActivity activity)
  {
    this.activity = activity;
    this.handler = new HeightSetScrollHandler(this);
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
    // Returning false leaves the event unconsumed, so the ScrollView still performs the drag
    // itself.
    return false;
  }

  // Snaps the scroll position to the nearest whole unit
  final void snapToGrid(Object view)
  {
    // The view must be a ScrollView, or the cast throws ClassCastException.
    ScrollView scrollView = (ScrollView)view;
    int i = scrollView.getScrollY();
    // unitHeight must be nonzero, or the modulo throws ArithmeticException.
    int j = i % this.activity.unitHeight;
    // An aligned position causes no scroll, which ends the poll loop.
    if (j != 0)
    {
      int k = scrollView.getScrollX();
      int m;
      // Example with unitHeight 40: scrollY 150 leaves 30, which is at least 20, so it moves to
      // 160. scrollY 130 leaves 10, so it moves back to 120. Exactly half rounds up.
      if (j >= this.activity.unitHeight / 2)
        m = i + this.activity.unitHeight - j;
      else
        m = i - j;
      // The horizontal offset is kept.
      scrollView.smoothScrollTo(k, m);
    }
  }
}
