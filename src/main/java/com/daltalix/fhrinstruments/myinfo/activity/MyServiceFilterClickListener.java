/*
 * Toggles edit mode on the service screen's appointment order list. Unless itemFlag is 1, a click
 * flips pendingInit and passes the new value to the AppointOrderListFragment found by its tag.
 */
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
    // When itemFlag is 1 the click does nothing.
    if (this.activity.itemFlag != 1)
    {
      // The flag is flipped before the lookup and stays flipped even when no fragment is found.
      boolean bool = !this.activity.pendingInit;
      this.activity.pendingInit = bool;
      // Found only if the fragment was added with its class name as its tag.
      AppointOrderListFragment fragment = (AppointOrderListFragment)this.activity.getSupportFragmentManager().findFragmentByTag(AppointOrderListFragment.class.getName());
      if (fragment != null)
      {
        fragment.setEditMode(this.activity.pendingInit);
      }
    }
  }
}
