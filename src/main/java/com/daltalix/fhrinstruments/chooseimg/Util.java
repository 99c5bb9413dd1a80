/*
 * Lists the device's images grouped by parent folder and decodes downscaled bitmaps.
 * localImgFileList turns one media-store query, newest first, into a FileTraversal per folder.
 * getBitmapFromUri opens the uri twice, first for the image's bounds and then for its pixels at a
 * power-of-two sample size. loadBitmap passes a path to a BitmapLoadTask that holds this Util.
 */
package com.daltalix.fhrinstruments.chooseimg;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the phone's images, grouped by folder, and decodes thumbnails.
 */
public class Util {

	Context context;

	public Util(Context context) {
		this.context = context;
	}

	/**
	 * The folders holding images, in the order the media store lists them.
	 */
	public List<FileTraversal> localImgFileList() {
		// Insertion order makes each folder's position follow its newest image, and the files
		// within each folder stay newest first.
		Map<String, FileTraversal> folders = new LinkedHashMap<String, FileTraversal>();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String file = cursor.getString(0);
				String folder = new File(file).getParent();
				// A null folder from getParent is still a valid LinkedHashMap key, so such files
				// share one group.
				FileTraversal traversal = folders.get(folder);
				if (traversal == null) {
					traversal = new FileTraversal();
					traversal.path = folder;
					folders.put(folder, traversal);
				}
				traversal.files.add(file);
			}
			cursor.close();
		}
		return new ArrayList<FileTraversal>(folders.values());
	}

	/**
	 * Decodes the image scaled down by a power of two so that it is not much larger than width by
	 * height.
	 */
	public Bitmap getBitmapFromUri(Uri uri, int width, int height) throws FileNotFoundException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This bounds-only pass fills outWidth and outHeight without allocating any pixels.
		options.inJustDecodeBounds = true;
		InputStream in = context.getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(in, null, options);
		close(in);
		int sample = 1;
		// The sample doubles while the halved size still covers both targets. For 4000x3000 with a
		// 1000x750 target it goes to 2, then to 4 (giving 1000x750), and stops before 8, so the
		// sample is 4.
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		in = context.getContentResolver().openInputStream(uri);
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		close(in);
		return bitmap;
	}

	public void loadBitmap(ImageView imageView, BitmapCallback callback, String path) {
		new BitmapLoadTask(this, imageView, callback).execute(path);
	}

	private static void close(InputStream in) {
		try {
			if (in != null) {
				in.close();
			}
		} catch (Exception e) {
			// Failures to close are printed and then swallowed.
			e.printStackTrace();
		}
	}
}
