/*
 * Decodes image files into thumbnails on a background thread and passes a non-null result to a
 * BitmapCallback on the UI thread, through the AsyncTask pair doInBackground and onPostExecute.
 * Each path becomes a file URI that Util decodes at 200 by 200.
 */
package com.daltalix.fhrinstruments.chooseimg;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;

public class BitmapLoadTask extends AsyncTask<String, Void, Bitmap>
{
  BitmapCallback callback;
  final Util loader;
  ImageView target;

  BitmapLoadTask(Util loader, ImageView target, BitmapCallback callback)
  {
    this.loader = loader;
    this.target = target;
    this.callback = callback;
  }

  @Override
  protected Bitmap doInBackground(String... paths)
  {
    return decodeBitmap(paths);
  }

  @Override
  protected void onPostExecute(Bitmap bitmap)
  {
    deliverBitmap(bitmap);
  }

  protected Bitmap decodeBitmap(String[] paths)
  {
    Bitmap bitmap = null;
    if (paths == null)
      return bitmap;
    try
    {
      // With several paths, only the last bitmap is kept. A missing file ends the loop and returns
      // whatever was decoded before it, or null.
      for (int i = 0; i < paths.length; ++i)
        bitmap = this.loader.getBitmapFromUri(Uri.fromFile(new File(paths[i])), 200, 200);
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
    }
    return bitmap;
  }

  protected void deliverBitmap(Bitmap bitmap)
  {
    super.onPostExecute(bitmap);
    if (bitmap == null)
      return;
    this.callback.onBitmapLoaded(this.target, bitmap);
  }
}
