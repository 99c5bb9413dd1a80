package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class EditDataViewClickListener
  implements View.OnClickListener
{
  final EditDataActivity_ activity;

  EditDataViewClickListener(EditDataActivity_ paramEditDataActivity_)
  {
    this.activity = paramEditDataActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    // Passes the clicked view so onClick can tell items apart.
    this.activity.onClick(paramView);
  }
}
