/*
 * Sends a click on the registration list screen to the activity's handleBackPress.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class RegistListRefreshClickListener
  implements View.OnClickListener
{
  final RegistListActivity activity;

  RegistListRefreshClickListener(RegistListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.handleBackPress();
  }
}
