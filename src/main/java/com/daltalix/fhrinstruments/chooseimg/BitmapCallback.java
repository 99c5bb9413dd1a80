/*
 * Contract for handing a decoded bitmap to the image view it was loaded for.
 */
package com.daltalix.fhrinstruments.chooseimg;

import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract interface BitmapCallback
{
  public abstract void onBitmapLoaded(ImageView imageView, Bitmap bitmap);
}
