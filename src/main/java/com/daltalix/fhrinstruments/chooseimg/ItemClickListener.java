/*
 * Click listener bound to one adapter position that forwards the click, position and check box to
 * the adapter's ItemCheckListener.
 */
package com.daltalix.fhrinstruments.chooseimg;

import android.view.View;
import android.widget.CheckBox;

class ItemClickListener
  implements View.OnClickListener
{
  final ImageAdapter adapter;
  CheckBox checkBox;
  int position;

  public ItemClickListener(ImageAdapter adapter, int position, CheckBox checkBox)
  {
    this.adapter = adapter;
    this.position = position;
    this.checkBox = checkBox;
  }

  @Override
  public void onClick(View view)
  {
    // Does nothing while the adapter has no paths or no listener.
    if ((this.adapter.paths == null) || (this.adapter.listener == null))
      return;
    this.adapter.listener.onItemChecked(view, this.position, this.checkBox);
  }
}
