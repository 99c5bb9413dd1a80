package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class SettingCenterClickListener5
  implements View.OnClickListener
{
  final SettingCenterActivity_ activity;

  SettingCenterClickListener5(SettingCenterActivity_ paramSettingCenterActivity_)
  {
    this.activity = paramSettingCenterActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    // All six listeners route here; onMenuClick must tell items apart by the clicked view.
    this.activity.onMenuClick(paramView);
  }
}
