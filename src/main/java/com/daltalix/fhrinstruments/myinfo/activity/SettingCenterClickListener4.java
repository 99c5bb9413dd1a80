package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class SettingCenterClickListener4
  implements View.OnClickListener
{
  final SettingCenterActivity_ activity;

  SettingCenterClickListener4(SettingCenterActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // All six listeners route here; onMenuClick must tell items apart by the clicked view.
    this.activity.onMenuClick(view);
  }
}
