package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HeightSetScrollHandler extends Handler
{
  final HeightSetScrollTouchListener listener;

  HeightSetScrollHandler(HeightSetScrollTouchListener paramHeightSetScrollTouchListener)
  {
    this.listener = paramHeightSetScrollTouchListener;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    View localView = (View)paramMessage.obj;
    // lastScrollY is kept across gestures, so the first check compares against the previous
    // gesture's final position.
    if (paramMessage.what == this.listener.scrollMessageWhat)
    {
      // Snap once scrolling has stopped, otherwise check again shortly
      if (this.listener.lastScrollY == localView.getScrollY())
      {
        this.listener.snapToGrid(localView);
      }
      else
      {
        // The position is recorded after re-posting; the next check compares with it.
        this.listener.handler.sendMessageDelayed(this.listener.handler.obtainMessage(this.listener.scrollMessageWhat, localView), 5L);
        this.listener.lastScrollY = localView.getScrollY();
      }
    }
  }
}
