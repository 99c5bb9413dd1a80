/*
 * Bitmap callback tied to an ImgsActivity that puts the loaded bitmap straight into the target
 * view and keeps no copy of it.
 */
package com.daltalix.fhrinstruments.chooseimg;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ActivityBitmapCallback
  implements BitmapCallback
{
  final ImgsActivity activity;

  ActivityBitmapCallback(ImgsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onBitmapLoaded(ImageView imageView, Bitmap bitmap)
  {
    imageView.setImageBitmap(bitmap);
  }
}
