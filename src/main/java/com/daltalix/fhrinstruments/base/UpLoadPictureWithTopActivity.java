/*
 * Base activity that collects image paths from a gallery screen or the camera and reports every
 * change through onImagesChanged. It compresses and uploads the paths on worker threads, which
 * report through onUploadComplete. Compression writes downscaled copies into the image directory
 * and records them in compressedFiles by index, and a main-looper handler lets those threads post
 * loading-indicator changes. Both lists survive state saving, and onDestroy clears them and
 * deletes the directory's files unless a save happened since the last resume.
 */
package com.daltalix.fhrinstruments.base;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
import android.text.TextUtils;

import com.daltalix.fhrinstruments.MyAppInfo;
import com.daltalix.fhrinstruments.chooseimg.ImgFileListActivity;
import com.daltalix.fhrinstruments.util.BitmapUtils;
import com.daltalix.fhrinstruments.util.Logger;

import eu.inmite.android.lib.dialogs.IListDialogListener;
import eu.inmite.android.lib.dialogs.ListDialogFragment;

import java.io.File;
import java.util.ArrayList;

public abstract class UpLoadPictureWithTopActivity extends TopBaseFragmentActivity implements IListDialogListener {
	private ListDialogFragment dialog;
	public ArrayList<String> imagePaths = new ArrayList<String>();
	ArrayList<File> compressedFiles = null;
	private boolean stateSaved = false;
	/**
	 * Package-visible so that upload threads can post TopActivityMessageRunnable work to the main
	 * thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper());
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug("upload-------------onCreate-----------");
		if (savedInstanceState != null) {
			stateSaved = false;
			if (savedInstanceState.getStringArrayList("imgs") != null) {
				imagePaths = savedInstanceState.getStringArrayList("imgs");
			}
			if (savedInstanceState.getSerializable("compressImage") != null) {
				compressedFiles = (ArrayList<File>) savedInstanceState.getSerializable("compressImage");
			}
		}
	}
	
	/**
	 * 当选中的图片改变时自动调用该函数
	 * 
	 * @param paths
	 */
	public abstract void onImagesChanged(ArrayList<String> paths);
	
	/**
	 * 当所有图片上传完毕时调用该方法
	 * 
	 * @param upLoadResult
	 */
	public abstract void onUploadComplete(String upLoadResult);
	
	/**
	 * 上传当前集合中所有图片
	 */
	public void uploadImagesAsList() {
		// Each call starts a new thread, so compression and upload run off the main thread, and
		// onUploadComplete is called on that thread.
		new SingleImageUploadThread(this).start();
	}
	
	/**
	 * 逐张上传当前集合中图片，直到全部上传完毕返回上传结果集合
	 */
	public void uploadImagesIndividually() {
		// Same threading as uploadImagesAsList, but with one request per compressed image.
		new TopImageUploadThread(this).start();
	}
	
	/**
	 * 移除第index张图片
	 * 
	 * @param index
	 */
	public void removeImage(int index) {
		// Only the path is removed and compressedFiles keeps its entries; an index outside the
		// list throws IndexOutOfBoundsException.
		imagePaths.remove(index);
	}
	
	/**
	 * 清除选择的图片和压缩后的图片
	 */
	public void clearImages() {
		if (imagePaths != null) {
			imagePaths.clear();
		}
		if (compressedFiles != null) {
			compressedFiles.clear();
		}
	}
	
	/**
	 * 压缩第listIndex张图片
	 * 
	 * @param listIndex
	 *            第listIndex张图片
	 */
	public void compressImage(int listIndex) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass reads only the image size into outWidth and outHeight, without
		// allocating any pixels.
		options.inJustDecodeBounds = true;
		Logger.debug("压缩前路径-------------》" + imagePaths.get(listIndex));
		Bitmap bitmap = BitmapFactory.decodeFile(imagePaths.get(listIndex), options);
		// Sampling is set only when both sides exceed 400 pixels; otherwise the image decodes at
		// full size.
		if (options.outHeight > 400 && options.outWidth > 400) {
			// Smallest divisor, counting up from 2, that brings the width to 400 or less.
			int widthRatio = 2;
			while (true) {
				if ((float) options.outWidth / (float) widthRatio <= 400.0f) {
					break;
				} else {
					widthRatio++;
				}
			}
			// Same search for the height.
			int heightRatio = 2;
			while (true) {
				if ((float) options.outHeight / (float) heightRatio <= 400.0f) {
					break;
				} else {
					heightRatio++;
				}
			}
			// The smaller of the two ratios, minus one, becomes the sample size. For 3000x2000 the
			// ratios are 8 (375) and 5 (400), giving 4. For 1000x800 they are 3 and 2, giving 1.
			if (widthRatio > heightRatio) {
				options.inSampleSize = heightRatio - 1;
			} else {
				options.inSampleSize = widthRatio - 1;
			}
		}
		options.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(imagePaths.get(listIndex), options);
		if (compressedFiles == null) {
			compressedFiles = new ArrayList<File>();
		}
		// A new timestamp-named file is appended, and get(listIndex) below returns it only if
		// compressedFiles held exactly listIndex entries before. Calls must therefore go from
		// index 0 upward on an empty list.
		compressedFiles.add(new File(getImageDir(), System.currentTimeMillis() + ".jpg"));
		String path = BitmapUtils.saveBitmap(bitmap, compressedFiles.get(listIndex).getAbsolutePath());
		Logger.debug("压缩后路径-------------》" + path);
		// The bitmap is recycled once saved, since only the file is kept.
		BitmapUtils.recycle(bitmap);
	}
	
	@Override
	public void onListItemSelected(String value, int number) {
		switch (number) {
		case 0:
			// Item 0 opens the image picker and names this class in the from extra; item 1 takes a
			// photo; any other number only dismisses the dialog.
			startActivity(new Intent(this, ImgFileListActivity.class).putExtra("from", getClass().getName()));
			break;
		case 1:
			takePhoto();
			break;
		}
		if (dialog != null) {
			dialog.dismiss();
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			ArrayList<String> tem_Imgs = intent.getStringArrayListExtra("files");
			if (tem_Imgs != null) {
				Logger.error(" =====tem_Imgs" + tem_Imgs.size());
				imagePaths.addAll(tem_Imgs);
			}
			// Subclasses are told whenever an intent arrives, even one without a files extra.
			onImagesChanged(imagePaths);
		}
	}
	
	public void takePhoto() {
		String filename = System.currentTimeMillis() + ".jpg";
		File output = new File(getImageDir(), filename);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
		// Recorded before the camera runs, so the CAMERA result finds the path already in the list.
		imagePaths.add(output.getAbsolutePath());
		startActivityForResult(intent, MyAppInfo.CAMERA);// 启动照相
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case MyAppInfo.GALLERY:
				if (data != null) {
					Logger.debug(data.getDataString());
					// A null data URI, or a data string that starts with file, gives no path;
					// other URIs are resolved through the MediaStore DATA column.
					String path = data.getData() == null || data.getDataString().startsWith("file") ? null : getImagePath(data.getData());
					if (!TextUtils.isEmpty(path)) {
						if (imagePaths == null) {
							imagePaths = new ArrayList<String>();
						}
						imagePaths.add(path);
					}
					onImagesChanged(imagePaths);
				}
				break;
			case MyAppInfo.CAMERA:
				// Any result code other than RESULT_CANCELED counts as a finished shot; subclasses
				// hear of it only when the list is not empty.
				if (resultCode != Activity.RESULT_CANCELED) {
					if (imagePaths != null && imagePaths.size() > 0) {
						Logger.debug("imgs.size()" + imagePaths.size());
						onImagesChanged(imagePaths);
					} else {
						Logger.debug("****************no img****************");
					}
				} else if (imagePaths != null && imagePaths.size() > 0) {
					// A cancelled shot drops the last path, which is the one takePhoto added
					// before starting the camera.
					imagePaths.remove(imagePaths.size() - 1);
				}
				break;
		}
	}
	
	public String getImagePath(Uri uri) {
		String[] column = { MediaColumns.DATA };
		Cursor cursor = null;
		try {
			// managedQuery gives a cursor whose lifecycle the activity manages, so it is not
			// closed here; a missing DATA column makes getColumnIndexOrThrow throw, and null is
			// returned.
			cursor = managedQuery(uri, column, null, null, null);
			if (cursor == null) {
				return null;
			}
			int data = cursor.getColumnIndexOrThrow(column[0]);
			cursor.moveToFirst();
			return cursor.getString(data);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return null;
	}

	private File getImageDir() {
		// When external storage is mounted the folder is jumper/image under its root, otherwise an
		// image folder in the app cache; it is created on first use.
		String dir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory() + File.separator + "jumper" + File.separator + "image" : getCacheDir().getAbsolutePath() + File.separator + "image";
		File imageDir = new File(dir);
		if (!imageDir.exists()) {
			imageDir.mkdirs();
		}
		return imageDir;
	}

	private void deleteCachedImages() {
		File dir = getImageDir();
		if (dir.exists()) {
			// listFiles returns null on an I/O error, hence the check.
			File[] listFiles = dir.listFiles();
			if (listFiles != null && listFiles.length > 0) {
				for (File file : listFiles) {
					// Deletes everything in the image directory, camera shots and compressed
					// copies alike; delete failures are ignored.
					file.delete();
				}
			}
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Logger.debug("upload-------------onSaveInstanceState-----------");
		super.onSaveInstanceState(outState);
		// Tells onDestroy to keep the lists and files, since the saved paths and compressed files
		// will be restored.
		stateSaved = true;
		outState.putStringArrayList("imgs", imagePaths);
		outState.putSerializable("compressImage", compressedFiles);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		Logger.debug("upload-------------onRestoreInstanceState-----------");
		if (savedInstanceState != null) {
			stateSaved = false;
			if (savedInstanceState.getStringArrayList("imgs") != null) {
				imagePaths = savedInstanceState.getStringArrayList("imgs");
			}
			if (savedInstanceState.getSerializable("compressImage") != null) {
				compressedFiles = (ArrayList<File>) savedInstanceState.getSerializable("compressImage");
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Returning to the foreground makes an earlier save stale, so a later destroy without a
		// new save still cleans up.
		stateSaved = false;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.debug("upload-------------onDestroy-----------");
		// Runs only when no save happened since the last resume.
		if (!stateSaved) {
			clearList(imagePaths);
			clearList(compressedFiles);
			// Camera output and compressed copies live in this same directory, so both go.
			deleteCachedImages();
		}
	}
	
	private void clearList(ArrayList<?> list) {
		if (list != null) {
			list.clear();
		}
	}
	
}
