/*
 * Forwards a click on the gold coin screen to the generated activity's onSignClick.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class MyGoldCoinClickListener
  implements View.OnClickListener
{
  final MyGoldCoinActivity_ activity;

  MyGoldCoinClickListener(MyGoldCoinActivity_ activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onSignClick();
  }
}
