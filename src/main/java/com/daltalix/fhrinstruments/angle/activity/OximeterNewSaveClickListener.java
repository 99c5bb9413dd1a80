/*
 * Tap handler that hands every tap to the new oximeter activity's saveData method, with no checks
 * of its own.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.view.View.OnClickListener;

class OximeterNewSaveClickListener implements OnClickListener {
  final OximeterNewActivity activity;

  OximeterNewSaveClickListener(OximeterNewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.saveData();
  }
}
