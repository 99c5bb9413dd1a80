/*
 * Captures a height-set activity and a value so that HeightSetActivity_.scrollRulerNow can later
 * run as a Runnable.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

class HeightSetScrollRunnable
  implements Runnable
{
  final HeightSetActivity_ activity;
  final int value;

  HeightSetScrollRunnable(HeightSetActivity_ activity, int value)
  {
    this.activity = activity;
    this.value = value;
  }

  @Override
  public void run()
  {
    // Runs HeightSetActivity_.scrollRulerNow with the value captured at construction.
    HeightSetActivity_.scrollRulerNow(this.activity, this.value);
  }
}
