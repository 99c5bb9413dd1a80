/*
 * Receives a broadcast and sets hasBought from its boolean "success" extra, treating a missing
 * extra as false. It then calls updateButtons, so the buttons redraw from the new value.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PrivateDoctorReceiver extends BroadcastReceiver {
  final PrivateDoctorActivity activity;

  PrivateDoctorReceiver(PrivateDoctorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent.getBooleanExtra("success", false)) {
      activity.hasBought = true;
    } else {
      activity.hasBought = false;
    }
    activity.updateButtons();
  }
}
