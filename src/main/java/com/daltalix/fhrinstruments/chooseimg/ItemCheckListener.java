/*
 * Receives clicks on an adapter item together with its position and check box.
 */
package com.daltalix.fhrinstruments.chooseimg;

import android.view.View;
import android.widget.CheckBox;

public abstract interface ItemCheckListener
{
  public abstract void onItemChecked(View view, int position, CheckBox checkBox);
}
