package com.daltalix.fhrinstruments.myinfo.activity;

class EditDataReloadRunnable
  implements Runnable
{
  final EditDataActivity_ activity;

  EditDataReloadRunnable(EditDataActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    // Runs EditDataActivity_.callSuperStartCountdown on the held activity when executed.
    EditDataActivity_.callSuperStartCountdown(this.activity);
  }
}
