package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WeightSetScrollHandler extends Handler
{
  final WeightSetScrollTouchListener listener;

  WeightSetScrollHandler(WeightSetScrollTouchListener paramWeightSetScrollTouchListener)
  {
    this.listener = paramWeightSetScrollTouchListener;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    View localView = (View)paramMessage.obj;
    // lastScrollX is kept across gestures, so the first check compares against the previous
    // gesture's final position.
    if (paramMessage.what == this.listener.scrollMessageWhat)
    {
      // Snap once scrolling has stopped, otherwise check again shortly
      if (this.listener.lastScrollX == localView.getScrollX())
      {
        this.listener.snapToGrid(localView);
      }
      else
      {
        Handler localHandler1 = this.listener.handler;
        Handler localHandler2 = this.listener.handler;
        int j = this.listener.scrollMessageWhat;
        Message localMessage = localHandler2.obtainMessage(j, localView);
        localHandler1.sendMessageDelayed(localMessage, 5L);
        // The position is recorded after re-posting; the next check compares with it.
        this.listener.lastScrollX = localView.getScrollX();
      }
    }
  }
}
