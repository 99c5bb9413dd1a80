package com.daltalix.fhrinstruments;

/**
 * Runnable that passes the captured position to MyApp_.callSuperShowToast when run.
 */
class MyAppIntTask
  implements Runnable
{

  MyAppIntTask(MyApp_ app, int position) {
    this.app = app;
    this.position = position;
  }

  public void run()
  {
    MyApp_.callSuperShowToast(this.app, this.position);
  }

  final MyApp_ app;
  final int position;
}
