package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

import com.daltalix.fhrinstruments.fragment.AppointOrderListFragment;

class MyServiceFilterClickListener
  implements View.OnClickListener
{
  final MySerViceActivity activity;

  MyServiceFilterClickListener(MySerViceActivity paramMySerViceActivity)
  {
    this.activity = paramMySerViceActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // Clicks do nothing while itemFlag is 1.
    if (this.activity.itemFlag != 1)
    {
      MySerViceActivity localMySerViceActivity2 = this.activity;
      // pendingInit flips on every click and is pushed to the list fragment as its edit mode.
      boolean bool = !this.activity.pendingInit;
      localMySerViceActivity2.pendingInit = bool;
      AppointOrderListFragment localAppointOrderListFragment = (AppointOrderListFragment)this.activity.getSupportFragmentManager().findFragmentByTag(AppointOrderListFragment.class.getName());
      // The fragment is found by its class-name tag; if absent, only the flag changes.
      if (localAppointOrderListFragment != null)
      {
        MySerViceActivity localMySerViceActivity1 = this.activity;
        localAppointOrderListFragment.setEditMode(localMySerViceActivity1.pendingInit);
      }
    }
  }
}
