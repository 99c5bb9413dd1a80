package com.daltalix.fhrinstruments.chooseimg;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Decodes a file path off the UI thread. The result goes to the callback on the UI thread.
 */
public class BitmapLoadTask extends AsyncTask<String, Void, Bitmap>
{
  BitmapCallback callback;
  final Util loader;
  ImageView target;

  BitmapLoadTask(Util paramUtil, ImageView paramImageView, BitmapCallback paramBitmapCallback)
  {
    this.loader = paramUtil;
    this.target = paramImageView;
    this.callback = paramBitmapCallback;
  }

  @Override
  protected Bitmap doInBackground(String... paramArrayOfString)
  {
    return decodeBitmap(paramArrayOfString);
  }

  @Override
  protected void onPostExecute(Bitmap paramBitmap)
  {
    deliverBitmap(paramBitmap);
  }

  protected Bitmap decodeBitmap(String[] paramArrayOfString)
  {
    Bitmap localBitmap = null;
    if (paramArrayOfString == null)
      return localBitmap;
    try
    {
      // Each decode is requested at 200 by 200. With several paths only the last result is kept. A
      // missing file ends the loop early.
      for (int i = 0; i < paramArrayOfString.length; ++i)
        localBitmap = this.loader.getBitmapFromUri(Uri.fromFile(new File(paramArrayOfString[i])), 200, 200);
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
      localFileNotFoundException.printStackTrace();
    }
    return localBitmap;
  }

  protected void deliverBitmap(Bitmap paramBitmap)
  {
    super.onPostExecute(paramBitmap);
    // A null decode never reaches the callback, so the target keeps its current image.
    if (paramBitmap == null)
      return;
    this.callback.onBitmapLoaded(this.target, paramBitmap);
  }
}
