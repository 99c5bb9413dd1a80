/*
 * Finishes the form management activity when the bound view is clicked.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class FormManageCloseListener
  implements View.OnClickListener
{
  final FormManageActivity activity;

  FormManageCloseListener(FormManageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
