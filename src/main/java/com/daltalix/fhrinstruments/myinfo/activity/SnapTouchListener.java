/*
 * Snaps a HorizontalScrollView to the nearest multiple of unitWidth after the finger lifts.
 * onTouch queues a check on SnapHandler, which repeats it until scrolling stops and then calls
 * snapToItem.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.daltalix.fhrinstruments.util.Logger;

/**
 * 捕获touch事件的监听者
 */
class SnapTouchListener implements View.OnTouchListener {
  final AgeSetActivity activity;
  int lastScrollX;
  int snapMessageId;
  Handler scrollHandler;

  SnapTouchListener(AgeSetActivity activity) {
    this.activity = activity;
    lastScrollX = 0;
    snapMessageId = -9983761;
    // The no-argument Handler binds to the looper of the thread that builds this listener, so that
    // thread needs a looper, for example the main thread.
    scrollHandler = new SnapHandler(this);
  }

  /**
   * 手指抬起后延迟检测滚动是否停止
   */
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      Message message = scrollHandler.obtainMessage(snapMessageId, view);
      scrollHandler.sendMessageDelayed(message, 5L);
    }
    // Returning false lets the scroll view still handle the touch and its fling itself.
    return false;
  }

  /**
   * <滑动到最近的点>
   */
  final void snapToItem(Object obj) {
    final HorizontalScrollView scrollView = (HorizontalScrollView) obj;
    final int x = scrollView.getScrollX();
    Logger.debug("----停止时的位置 ---" + scrollView.getScrollX());
    // Takes the remainder against the integer part of unitWidth, which must be at least 1 or the
    // modulo divides by zero. With width 40, x 135 leaves 15 and snaps back to 120, while x 150
    // leaves 30 and snaps forward to 160.
    int m = x % (int) activity.unitWidth;
    if (m != 0) {
      int newX = 0;
      if (m >= activity.unitWidth / 2.0f) {
        newX = x + ((int) activity.unitWidth - m);
      } else {
        newX = x - m;
      }
      scrollView.smoothScrollTo(newX, scrollView.getScrollY());
    }
  }
}
