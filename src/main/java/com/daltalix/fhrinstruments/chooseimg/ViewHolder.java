/*
 * Holds the image view and the two text views of one FolderAdapter row.
 */
package com.daltalix.fhrinstruments.chooseimg;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder
{
  public ImageView imageView;
  final FolderAdapter owner;
  public TextView secondText;
  public TextView firstText;

  ViewHolder(FolderAdapter owner)
  {
    this.owner = owner;
  }
}
