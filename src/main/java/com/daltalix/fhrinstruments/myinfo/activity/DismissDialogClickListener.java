/*
 * On click, closes timeDialog, shows the period row in place of the pregnancy row and sets
 * hasFullDate to true. timeDialog must still be non-null when the click arrives.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

//隐藏日期对话框
class DismissDialogClickListener implements View.OnClickListener {
  final EditDataActivity activity;

  DismissDialogClickListener(EditDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.timeDialog.dismiss();
    activity.layoutPeriodRow.setVisibility(View.VISIBLE);
    activity.layoutPregnancyRow.setVisibility(View.GONE);
    activity.hasFullDate = true;
  }
}
