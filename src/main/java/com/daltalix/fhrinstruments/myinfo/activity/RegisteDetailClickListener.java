/*
 * Opens the activity's cancel dialog when the bound view is clicked.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class RegisteDetailClickListener
  implements View.OnClickListener
{
  final RegisteDetailActivity activity;

  RegisteDetailClickListener(RegisteDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.showCancelDialog();
  }
}
