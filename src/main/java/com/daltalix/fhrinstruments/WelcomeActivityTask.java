package com.daltalix.fhrinstruments;

/**
 * Runnable that calls WelcomeActivity_.access$2500 on the captured activity when run.
 */
class WelcomeActivityTask
  implements Runnable
{

  WelcomeActivityTask(WelcomeActivity_ activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    WelcomeActivity_.access$2500(this.activity);
  }

  final WelcomeActivity_ activity;
}
