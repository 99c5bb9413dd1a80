/*
 * Tap handler that forwards every tap on its view to onPurchaseClick of the generated private
 * doctor activity.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.view.View.OnClickListener;

class PrivateDoctorEditListener implements OnClickListener {
  final PrivateDoctorActivity_ activity;

  PrivateDoctorEditListener(PrivateDoctorActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onPurchaseClick();
  }
}
