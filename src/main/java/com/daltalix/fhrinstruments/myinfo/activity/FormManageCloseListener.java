package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class FormManageCloseListener
  implements View.OnClickListener
{
  final FormManageActivity activity;

  FormManageCloseListener(FormManageActivity paramFormManageActivity)
  {
    this.activity = paramFormManageActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // Closes the whole FormManageActivity, whichever view was clicked.
    this.activity.finish();
  }
}
