package com.daltalix.fhrinstruments.chooseimg;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class PositionBitmapCallback
  implements BitmapCallback
{
  final ImageAdapter adapter;
  int position;

  public PositionBitmapCallback(ImageAdapter paramImageAdapter, int paramInt)
  {
    this.adapter = paramImageAdapter;
    this.position = paramInt;
  }

  @Override
  public void onBitmapLoaded(ImageView paramImageView, Bitmap paramBitmap)
  {
    // Caching first lets getView show this bitmap later without another load. position must index
    // adapter.bitmaps.
    this.adapter.bitmaps[this.position] = paramBitmap;
    paramImageView.setImageBitmap(paramBitmap);
  }
}
