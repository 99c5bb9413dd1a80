/*
 * Swaps the message activity's right-hand title action whenever the pager settles on a new page.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.daltalix.fhrinstruments.R;

class MessagePageChangeListener implements OnPageChangeListener {
  final MyMessageActivity activity;

  MessagePageChangeListener(MyMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    // Page index 1 gets no right-hand action. Every other page gets the delete drawable and a
    // fresh delete listener, which posts the same "Delete" event.
    if (position == 1) {
      activity.hideRight();

    } else {
      activity.setRight(R.drawable.delete, new MessagePageDeleteListener(this));
    }
  }
}
