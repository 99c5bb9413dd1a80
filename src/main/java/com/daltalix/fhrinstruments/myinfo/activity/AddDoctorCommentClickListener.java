package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class AddDoctorCommentClickListener
  implements View.OnClickListener
{
  final AddDoctorCommentActivity_ activity;

  AddDoctorCommentClickListener(AddDoctorCommentActivity_ paramAddDoctorCommentActivity_)
  {
    this.activity = paramAddDoctorCommentActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    // Submits through onSubmitClick; the clicked view is ignored.
    this.activity.onSubmitClick();
  }
}
