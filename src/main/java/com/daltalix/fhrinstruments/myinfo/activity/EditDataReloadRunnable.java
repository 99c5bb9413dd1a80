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
    // Runs EditDataActivity_.access$2600 on the held activity when executed.
    EditDataActivity_.access$2600(this.activity);
  }
}
