package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class EditDataViewClickListener
  implements View.OnClickListener
{
  final EditDataActivity_ activity;

  EditDataViewClickListener(EditDataActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // Passes the clicked view so onClick can tell items apart.
    this.activity.onClick(view);
  }
}
