/*
 * Scrolls the weight ruler horizontally to the position matching the activity's weight, keeping
 * its vertical offset.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

class WeightSetScrollRunnable
  implements Runnable
{
  final WeightSetActivity activity;

  WeightSetScrollRunnable(WeightSetActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    double d1 = this.activity.weight;
    double d2 = 30.0D;
    double d3 = this.activity.tickSpacing;
    double d4 = 10.0D;
    // Example: weight 60 and tickSpacing 8 give (60 - 30) * 8 * 10 = 2400.
    double d5 = (d1 - d2) * d3 * d4;
    // The cast truncates toward zero, and a weight below 30 gives a negative x.
    int i = (int)d5;
    int j = this.activity.rulerScrollView.getScrollY();
    this.activity.rulerScrollView.smoothScrollTo(i, j);
  }
}
