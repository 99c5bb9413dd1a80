/*
 * Stores a decoded thumbnail in the ImageAdapter's bitmaps slot for its position, so getView can
 * reuse it, and then shows it in the view.
 */
package com.daltalix.fhrinstruments.chooseimg;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class PositionBitmapCallback
  implements BitmapCallback
{
  final ImageAdapter adapter;
  int position;

  public PositionBitmapCallback(ImageAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onBitmapLoaded(ImageView imageView, Bitmap bitmap)
  {
    this.adapter.bitmaps[this.position] = bitmap;
    imageView.setImageBitmap(bitmap);
  }
}
