/*
 * Applies a choice from activity.chooseDialog. chooseMode picks the target field, and the clicked
 * position indexes chooseDialog.getItems(), so item order must match the positions.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;
import android.widget.AdapterView;

class PickerItemClickListener implements AdapterView.OnItemClickListener {
  final EditDataActivity activity;

  PickerItemClickListener(EditDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (activity.chooseMode == 1) {// 用户身份
      activity.tvIdentity.setText(activity.chooseDialog.getItems()[position]);
      // Position 0 switches the form to pregnancy mode, and any other position switches it to baby
      // mode.
      if (position == 0) {
        activity.showPregnancyMode();
      } else {
        activity.showBabyMode();
      }
    } else {// 宝宝性别
      activity.etBabySex.setText(activity.chooseDialog.getItems()[position]);
    }
  }
}
