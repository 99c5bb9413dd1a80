package com.daltalix.fhrinstruments;

/**
 * Runnable that calls WelcomeActivity_.callSuperRouteToNextScreen on the captured activity when run.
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
    WelcomeActivity_.callSuperRouteToNextScreen(this.activity);
  }

  final WelcomeActivity_ activity;
}
