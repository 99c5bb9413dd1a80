package com.daltalix.fhrinstruments.chooseimg;

import android.view.View;
import android.widget.CheckBox;

class ItemClickListener
  implements View.OnClickListener
{
  final ImageAdapter adapter;
  CheckBox checkBox;
  int position;

  public ItemClickListener(ImageAdapter paramImageAdapter, int paramInt, CheckBox paramCheckBox)
  {
    this.adapter = paramImageAdapter;
    this.position = paramInt;
    this.checkBox = paramCheckBox;
  }

  @Override
  public void onClick(View paramView)
  {
    // Taps are dropped while the adapter has no paths or no listener.
    if ((this.adapter.paths == null) || (this.adapter.listener == null))
      return;
    this.adapter.listener.onItemChecked(paramView, this.position, this.checkBox);
  }
}
