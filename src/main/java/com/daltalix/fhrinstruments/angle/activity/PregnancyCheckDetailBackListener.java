/*
 * Back handler for the pregnancy check detail screen. When isFromMonitorOrAlarm is true, it first
 * starts the pregnancy check list activity so that back leads there; in every case the detail
 * screen then finishes.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class PregnancyCheckDetailBackListener implements OnClickListener {
  final PregnancyCheckDetailActivity activity;

  PregnancyCheckDetailBackListener(PregnancyCheckDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.isFromMonitorOrAlarm()) {
      activity.startActivity(new Intent(activity, PregnancyCheckActivity_.class));
    }
    activity.finish();
  }
}
