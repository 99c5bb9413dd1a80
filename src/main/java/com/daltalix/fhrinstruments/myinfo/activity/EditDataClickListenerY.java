/*
 * Delegates each click to activity.onSectionClicked(view) and does nothing else. Any handling that
 * depends on the view happens in that method.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class EditDataClickListenerY implements View.OnClickListener {
  final EditDataActivity_ activity;

  EditDataClickListenerY(EditDataActivity_ editdataactivity_) {
    activity = editdataactivity_;
  }

  @Override
  public void onClick(View view) {
    activity.onSectionClicked(view);
  }
}
