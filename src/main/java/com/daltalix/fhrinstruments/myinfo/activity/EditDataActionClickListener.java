package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class EditDataActionClickListener
  implements View.OnClickListener
{
  final EditDataActivity_ activity;

  EditDataActionClickListener(EditDataActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // Delegates to onAvatarClicked; the clicked view is not used.
    this.activity.onAvatarClicked();
  }
}
