/*
 * Calls finish() on the held ConsultActivity when the attached view is clicked, which closes that
 * activity.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final ConsultActivity activity;

  FinishClickListener(ConsultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
