package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class EditDataActionClickListener
  implements View.OnClickListener
{
  final EditDataActivity_ activity;

  EditDataActionClickListener(EditDataActivity_ paramEditDataActivity_)
  {
    this.activity = paramEditDataActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    // Delegates to onAvatarClicked; the clicked view is not used.
    this.activity.onAvatarClicked();
  }
}
