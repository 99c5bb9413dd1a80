package com.daltalix.fhrinstruments.chooseimg;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Stores each loaded bitmap at a fixed index in the host's bitmaps array. The index must be in
 * range for that array.
 */
class ArrayBitmapCallback
  implements BitmapCallback
{
  final FolderAdapter host;
  final int index;

  ArrayBitmapCallback(FolderAdapter paramFolderAdapter, int paramInt)
  {
    this.host = paramFolderAdapter;
    this.index = paramInt;
  }

  @Override
  public void onBitmapLoaded(ImageView paramImageView, Bitmap paramBitmap)
  {
    this.host.bitmaps[this.index] = paramBitmap;
    paramImageView.setImageBitmap(paramBitmap);
  }
}
