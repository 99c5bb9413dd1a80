/*
 * Static bitmap helpers: save a bitmap as PNG, recycle it, rotate it, and read a photo file's EXIF
 * rotation in degrees, which can be passed straight to rotate.
 */
package com.daltalix.fhrinstruments.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
	/**
	 * Returns path on success and null when opening, compressing or flushing fails. PNG is
	 * lossless, so the quality 100 has no effect, and errors on close are ignored.
	 */
	public static String saveBitmap(Bitmap photo, String path) {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(path);
			photo.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
		} catch (Exception e) {
			Logger.error("转存文件失败", e);
			path = null;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
				}
			}
		}
		return path;
	}
	
	public static void recycle(Bitmap bmp) {
        if (bmp != null && !bmp.isRecycled()) {
        	bmp.recycle();
        }
	}

	/**
	 * 旋转图片
	 */
	public static Bitmap rotate(int angle, Bitmap bitmap) {
		// Builds the rotated bitmap from the whole source with filtering on; the source isn't
		// recycled here.
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);

		System.out.println("angle2=" + angle);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}
	
	/**
	 * Maps EXIF orientation to 90, 180 or 270 degrees. Normal, missing or mirrored orientation
	 * gives 0, and a read failure is printed rather than thrown and also gives 0.
	 */
	public static int readRotation(String path) {
		int rotation = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);

			int attr = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (attr) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotation = 90;
					break;

				case ExifInterface.ORIENTATION_ROTATE_180:
					rotation = 180;
					break;

				case ExifInterface.ORIENTATION_ROTATE_270:
					rotation = 270;
					break;

				default:
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return rotation;
	}
}
