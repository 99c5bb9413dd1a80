/*
 * Smooth-scrolls the ruler horizontally to (age - 16) * unitWidth and keeps its vertical offset.
 * For example, age 25 with unitWidth 40 lands at x 360.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

class AgeSetScrollRunnable implements Runnable {
  final AgeSetActivity activity;

  AgeSetScrollRunnable(AgeSetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.ruler.smoothScrollTo((int) ((activity.age - 16.0) * activity.unitWidth),
        activity.ruler.getScrollY());
  }
}
