package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class MyGoldCoinClickListener
  implements View.OnClickListener
{
  final MyGoldCoinActivity_ activity;

  MyGoldCoinClickListener(MyGoldCoinActivity_ paramMyGoldCoinActivity_)
  {
    this.activity = paramMyGoldCoinActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    // Delegates to onSignClick; the clicked view is ignored.
    this.activity.onSignClick();
  }
}
