/*
 * Bitmap callback that stores the loaded bitmap in the index slot of the FolderAdapter's bitmaps
 * array and then shows it in the given view.
 */
package com.daltalix.fhrinstruments.chooseimg;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ArrayBitmapCallback
  implements BitmapCallback
{
  final FolderAdapter host;
  final int index;

  ArrayBitmapCallback(FolderAdapter host, int index)
  {
    this.host = host;
    this.index = index;
  }

  @Override
  public void onBitmapLoaded(ImageView imageView, Bitmap bitmap)
  {
    this.host.bitmaps[this.index] = bitmap;
    imageView.setImageBitmap(bitmap);
  }
}
