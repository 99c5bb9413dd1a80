/*
 * Base activity that keeps a list of image paths, picked on a gallery screen or shot with the
 * camera, and hands it to subclasses through onImagesSelected. A list-dialog choice starts either
 * source. Picks come back through onNewIntent or the GALLERY request, and photos through the
 * CAMERA request. The path and compressed-file lists survive state saving under the keys imgs and
 * compressCompress...
 */
package com.daltalix.fhrinstruments.base;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
import android.text.TextUtils;

import com.daltalix.fhrinstruments.MyAppInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.chooseimg.ImgFileListActivity;
import com.daltalix.fhrinstruments.util.Logger;

import eu.inmite.android.lib.dialogs.IListDialogListener;
import eu.inmite.android.lib.dialogs.ListDialogFragment;

import java.io.File;
import java.util.ArrayList;

public abstract class UpLoadPictrueBaseActivity extends FragmentBaseActivity implements IListDialogListener {
	private ListDialogFragment dialog;
	/**
	 * Public and handed to subclasses by reference, so holders see later additions and the
	 * clearing done in onDestroy.
	 */
	public ArrayList<String> imagePaths = new ArrayList<String>();
	ArrayList<File> compressedFiles = null;
	/**
	 * Set by onSaveInstanceState and reset whenever state is restored; onDestroy keeps the lists
	 * only while it is true.
	 */
	private boolean stateSaved = false;
	private Handler handler = new Handler(Looper.getMainLooper());
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug("upload-------------onCreate-----------");
		// The keys must match those written in onSaveInstanceState; an absent key leaves the
		// field's current value in place.
		if (savedInstanceState != null) {
			stateSaved = false;
			if (savedInstanceState.getStringArrayList("imgs") != null) {
				imagePaths = savedInstanceState.getStringArrayList("imgs");
			}
			Logger.debug("****************imgs.size()------" + imagePaths.size());
			if (savedInstanceState.getSerializable("compressImage") != null) {
				compressedFiles = (ArrayList<File>) savedInstanceState.getSerializable("compressImage");
			}
		}
	}
	
	public abstract void onImagesSelected(ArrayList<String> paths);
	
	public void clearImages() {
		if (imagePaths != null) {
			imagePaths.clear();
		}
		if (compressedFiles != null) {
			compressedFiles.clear();
		}
	}

	@Override
	public void onListItemSelected(String value, int number) {
		// Item 0 opens the image picker and names this class in the from extra; item 1 takes a
		// photo; any other number only dismisses the dialog.
		switch (number) {
		case 0:
			startActivity(new Intent(this,ImgFileListActivity.class).putExtra("from", getClass().getName()));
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
		if(intent!=null){
			ArrayList<String> tem_Imgs=intent.getStringArrayListExtra("files");
			if(tem_Imgs!=null){
				// Picked paths are appended to the current list, but onImagesSelected is not
				// called from here.
				imagePaths.addAll(tem_Imgs);
			}
		}
	}
	
	public void takePhoto() {
		// The file name is the current time in milliseconds.
		String filename = System.currentTimeMillis() + ".jpg";
		File output = new File(getImageDir(), filename);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
		// The path is recorded before the camera starts, so the list already holds it when the
		// CAMERA request returns. A cancelled shot takes it out of the list again.
		imagePaths.add(output.getAbsolutePath());
		startActivityForResult(intent, MyAppInfo.CAMERA);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case MyAppInfo.GALLERY:
			if (data != null) {
				Logger.debug(data.getDataString());
				// A null data URI, or a data string that starts with file, gives no path; other
				// URIs are resolved through the MediaStore DATA column.
				String path = data.getData() == null || data.getDataString().startsWith("file") ? null : getImagePath(data.getData());
				if (!TextUtils.isEmpty(path)) {
					if (imagePaths == null) {
						imagePaths = new ArrayList<String>();
					}
					imagePaths.add(path);
				}
				// Runs even when no path was added, with the list as it currently stands.
				onImagesSelected(imagePaths);
			}
			break;
		case MyAppInfo.CAMERA:
			if (resultCode == Activity.RESULT_CANCELED && imagePaths != null && !imagePaths.isEmpty()) {
				imagePaths.remove(imagePaths.size() - 1);
			}
			// Any result code other than RESULT_CANCELED counts as a finished shot.
			if (resultCode != Activity.RESULT_CANCELED) {
				Logger.error("requestCode---->" + requestCode);
				Logger.error("resultCode----->" + resultCode);
				if (data != null) {
					Logger.error("------>" + data.getExtras());
					Logger.error("------>" + data.getData());
				}
				// Subclasses are told only when the list is not empty.
				if (imagePaths != null && imagePaths.size() > 0) {
					onImagesSelected(imagePaths);
				} else {
					Logger.debug("****************no img****************");
				}
			}
			break;
		}
	}
	
	public String getImagePath(Uri uri) {
		String[] column = { MediaColumns.DATA };
		Cursor cursor = null;
		try {
			// managedQuery gives a cursor whose lifecycle the activity manages, which is why it is
			// not closed here.
			cursor = managedQuery(uri, column, null, null, null);
			if (cursor == null) {
				return null;
			}
			// getColumnIndexOrThrow raises IllegalArgumentException when the provider lacks the
			// DATA column; that is caught below and null is returned.
			int data = cursor.getColumnIndexOrThrow(column[0]);
			cursor.moveToFirst();
			// Only the first row is read.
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
	
	@Override
	public void onResult(Result<?> results) {
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Logger.debug("upload-------------onSaveInstanceState-----------");
		// Marks the lists as stored, so onDestroy leaves them intact for the recreated activity to
		// restore.
		stateSaved = true;
		Logger.debug("****************imgs.size()------" + imagePaths.size());
		outState.putStringArrayList("imgs", imagePaths);
		outState.putSerializable("compressImage", compressedFiles);
		super.onSaveInstanceState(outState);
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
			Logger.debug("****************imgs.size()------" + imagePaths.size());
			if (savedInstanceState.getSerializable("compressImage") != null) {
				compressedFiles = (ArrayList<File>) savedInstanceState.getSerializable("compressImage");
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.debug("upload-------------onDestroy-----------");
		// When no save happened, both lists are emptied in place, so any holder of the same list
		// objects, such as a subclass given imagePaths, sees them empty too.
		if (!stateSaved) {
			Logger.debug("upload-------------clear   true----------");
			clearList(imagePaths);
			clearList(compressedFiles);
		}
	}
	
	private void clearList(ArrayList<?> list) {
		if (list != null) {
			list.clear();
		}
	}
	
}
