/*
 * Keeps the three expression views on the add-doctor-comment screen as a single choice. Each view
 * carries its index as an Integer tag, and a tap records that choice on the activity.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class AddDoctorCommentTagClickListener
  implements View.OnClickListener
{
  final AddDoctorCommentActivity activity;

  AddDoctorCommentTagClickListener(AddDoctorCommentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // The tag must be an Integer from 0 to 2. A missing tag throws NullPointerException, and a tag
    // of another type throws ClassCastException.
    int i = ((Integer)view.getTag()).intValue();
    // Stored one-based, so tag 1 gives selectedIndex 2.
    this.activity.selectedIndex = (i + 1);
    // The bound 3 requires at least three expressionViews. For tag 1, views 0 and 2 get View.GONE
    // and view 1 gets View.VISIBLE.
    for (int j = 0; j < 3; j++)
    {
      if (j != i)
      {
        this.activity.expressionViews[j].setChecked(View.GONE);
        continue;
      }
      this.activity.expressionViews[j].setChecked(View.VISIBLE);
    }
  }
}
