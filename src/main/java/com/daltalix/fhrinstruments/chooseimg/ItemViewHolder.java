/*
 * Holds the thumbnail and check box of one inflated item view and is stored as that view's tag.
 */
package com.daltalix.fhrinstruments.chooseimg;

import android.widget.CheckBox;
import android.widget.ImageView;

class ItemViewHolder
{
  CheckBox checkBox;
  final ImageAdapter owner;
  ImageView thumbnail;

  ItemViewHolder(ImageAdapter owner)
  {
    this.owner = owner;
  }
}
