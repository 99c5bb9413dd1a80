package com.daltalix.fhrinstruments;

/**
 * Runnable that passes the captured message to MyApp_.callSuperShowToast when run.
 */
class MyAppStringTask
  implements Runnable
{

  MyAppStringTask(MyApp_ app, String message) {
    this.app = app;
    this.message = message;
  }

  public void run()
  {
    MyApp_.callSuperShowToast(this.app, this.message);
  }

  final MyApp_ app;
  final String message;
}
