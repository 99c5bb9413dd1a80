package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class RegisteDetailClickListener
  implements View.OnClickListener
{
  final RegisteDetailActivity activity;

  RegisteDetailClickListener(RegisteDetailActivity paramRegisteDetailActivity)
  {
    this.activity = paramRegisteDetailActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // Opens the cancel dialog; the clicked view is not used.
    this.activity.showCancelDialog();
  }
}
