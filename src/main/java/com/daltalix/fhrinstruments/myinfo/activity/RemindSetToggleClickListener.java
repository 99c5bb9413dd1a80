/*
 * Flips the push reminder switch based on the checkbox's state at click time. A checked box sends
 * 0 through updatePushSwitch, stores 0 and unchecks. An unchecked box does the same with 1 and
 * checks.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class RemindSetToggleClickListener
  implements View.OnClickListener
{
  final RemindSetActivity activity;

  RemindSetToggleClickListener(RemindSetActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    if (this.activity.pushCheckBox.isChecked())
    {
      // The update is issued first, then the field and the checkbox are changed.
      this.activity.updatePushSwitch(0);
      this.activity.pushSwitch = 0;
      this.activity.pushCheckBox.setChecked(false);
      // Returns so the switch-on branch below does not run.
      return;
    }
    this.activity.updatePushSwitch(1);
    this.activity.pushSwitch = 1;
    this.activity.pushCheckBox.setChecked(true);
  }
}
