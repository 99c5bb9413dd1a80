package com.daltalix.fhrinstruments.myinfo.activity;

class EditDataRefreshRunnable
  implements Runnable
{
  final EditDataActivity_ activity;

  EditDataRefreshRunnable(EditDataActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    // Runs EditDataActivity_.callSuperShowAvatarBitmap on the held activity when executed.
    EditDataActivity_.callSuperShowAvatarBitmap(this.activity);
  }
}
