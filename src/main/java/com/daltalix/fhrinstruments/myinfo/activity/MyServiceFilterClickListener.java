package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

import com.daltalix.fhrinstruments.fragment.AppointOrderListFragment;

class MyServiceFilterClickListener
  implements View.OnClickListener
{
  final MySerViceActivity activity;

  MyServiceFilterClickListener(MySerViceActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // Clicks do nothing while itemFlag is 1.
    if (this.activity.itemFlag != 1)
    {
      MySerViceActivity serviceActivity = this.activity;
      // pendingInit flips on every click and is pushed to the list fragment as its edit mode.
      boolean bool = !this.activity.pendingInit;
      serviceActivity.pendingInit = bool;
      AppointOrderListFragment fragment = (AppointOrderListFragment)this.activity.getSupportFragmentManager().findFragmentByTag(AppointOrderListFragment.class.getName());
      // The fragment is found by its class-name tag; if absent, only the flag changes.
      if (fragment != null)
      {
        MySerViceActivity current = this.activity;
        fragment.setEditMode(current.pendingInit);
      }
    }
  }
}
