/*
 * Opens the oximeter history screen, but first asks through a dialog when the current session
 * still holds unsaved readings.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.daltalix.fhrinstruments.monitor.activity.OximeterHistoryActivity_;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

class OximeterNewHistoryClickListener implements OnClickListener {
  final OximeterNewActivity activity;

  OximeterNewHistoryClickListener(OximeterNewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The warning appears only when saved is false and at least one oxygen value exists; a null or
    // empty list goes straight to history. The dialog uses request code 40, and its positive
    // button continues monitoring.
    if (!activity.saved && activity.oxyValues != null && activity.oxyValues.size() > 0) {
      activity.saveDialog = SimpleDialogFragment
        .createBuilder(activity, activity.getSupportFragmentManager())
        .setMessage("\n本次检测尚未保存，是否离开？\n").setPositiveButtonText("继续监测")
        .setNegativeButtonText("离开").setRequestCode(40)
        .setTag("custom-tag").show();

    } else {
      activity.startActivity(new Intent(activity, OximeterHistoryActivity_.class));
    }
  }
}
