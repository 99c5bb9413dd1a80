/*
 * Tap handler that forwards every tap on its view to onGreetClick of the generated private doctor
 * activity.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.view.View.OnClickListener;

class PrivateDoctorDeleteListener implements OnClickListener {
  final PrivateDoctorActivity_ activity;

  PrivateDoctorDeleteListener(PrivateDoctorActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onGreetClick();
  }
}
