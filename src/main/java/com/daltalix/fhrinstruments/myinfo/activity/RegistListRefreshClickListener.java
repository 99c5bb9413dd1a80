package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class RegistListRefreshClickListener
  implements View.OnClickListener
{
  final RegistListActivity activity;

  RegistListRefreshClickListener(RegistListActivity paramRegistListActivity)
  {
    this.activity = paramRegistListActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // Calls handleBackPress on the activity; the clicked view is ignored.
    this.activity.handleBackPress();
  }
}
