/*
 * Forwards a click on the add-doctor-comment screen to the generated activity's onSubmitClick,
 * whichever view was clicked.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class AddDoctorCommentClickListener
  implements View.OnClickListener
{
  final AddDoctorCommentActivity_ activity;

  AddDoctorCommentClickListener(AddDoctorCommentActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onSubmitClick();
  }
}
