/*
 * Sends every click on the view it is attached to straight to activity.submitEdit(), no matter
 * which view it is.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class EditDataClickListener implements View.OnClickListener {
  final EditDataActivity activity;

  EditDataClickListener(EditDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.submitEdit();
  }
}
