/*
 * Refreshes the payment screen's doctor header whenever a billing period is picked in the radio
 * group, keeping the portrait, hospital and major but changing the price line.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.widget.RadioGroup;

import com.daltalix.fhrinstruments.R;

class PrivatePayCheckedListener implements RadioGroup.OnCheckedChangeListener {
  final PrivatePayActivity activity;

  PrivatePayCheckedListener(PrivatePayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // Nothing changes until doctorDetail is set, because both price strings are read from it.
    if (activity.doctorDetail != null) {
      // The payWeek button shows the weekly cost, so cost_week 30 gives "￥30/周". Any other checked
      // id shows cost_month followed by "/月".
      if (checkedId == R.id.payWeek) {
        activity.payTopView.setDoctorInfo(
          R.drawable.doctor_portrait,
          activity.doctorInfo.hospital,
          activity.doctorInfo.major,
          "￥" + activity.doctorDetail.cost_week + "/周");

      } else {
        activity.payTopView.setDoctorInfo(
          R.drawable.doctor_portrait,
          activity.doctorInfo.hospital,
          activity.doctorInfo.major,
          "￥" + activity.doctorDetail.cost_month + "/月");
      }
    }
  }
}
