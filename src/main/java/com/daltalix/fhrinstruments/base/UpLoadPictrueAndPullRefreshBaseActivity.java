/*
 * Abstract screen base that gets a picture from the gallery or the camera, turns it upright,
 * downsizes it and passes its path to the subclass, and also ends pull-to-refresh loads. The
 * shared state is localImgPath: takePhoto sets it before the camera starts, onActivityResult fills
 * or reads it, and compressPicture reads it. Saving and restoring instance state carries it across
 * recreation of the activity. Subclasses provide showPreview, onUploadResult and the
 * PullToRefreshListView whose refresh indicator is stopped by notifyRefreshResult and onError.
 */
package com.daltalix.fhrinstruments.base;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
import android.text.TextUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyAppInfo;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.chooseimg.ImgFileListActivity;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.util.BitmapUtils;
import com.daltalix.fhrinstruments.util.Logger;

import eu.inmite.android.lib.dialogs.IListDialogListener;
import eu.inmite.android.lib.dialogs.ListDialogFragment;

import java.io.File;

public abstract class UpLoadPictrueAndPullRefreshBaseActivity extends
		TopBaseFragmentActivity implements IListDialogListener{
	public String localImgPath;
	private ListDialogFragment dialogFragment;
	/**
	 * Page number for list loading; starts at 1 and is stepped back by notifyRefreshResult for any
	 * later page.
	 */
	public int pageIndex=1;
	public ListView listView;
	/**
	 * Set by compressPicture to the compressed file it writes.
	 */
	File imageFile = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug("upload-------------onCreate-----------");
		if(null!=savedInstanceState)
		{
			// A missing saved path leaves localImgPath unchanged.
			if(null!=savedInstanceState.getString("localImgPath"))
				localImgPath=savedInstanceState.getString("localImgPath");
		}
	}
	
	public void uploadPicture(){
		// Shows a loading message, then does the upload on a separate thread that is given this
		// activity.
		showLoading("图片上传中..");
		ImageUploadThread th=new ImageUploadThread(this);
		th.start();
	}
	public void compressPicture() {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// With inJustDecodeBounds set, this first decode reads only the width and height, not the
		// pixels.
		opts.inJustDecodeBounds = true;
		Logger.debug("压缩前路径-------------》"+localImgPath);
		BitmapFactory.decodeFile(localImgPath, opts);			
		// Only images with both sides over 400 are downsampled: each ratio grows until side/ratio
		// is at most 400, and the smaller ratio minus one is used. For 1600x1200, xRatio stops at
		// 4 and yRatio at 3, so inSampleSize is 2 and the decode gives about 800x600.
		if(opts.outHeight >400&& opts.outWidth > 400){
			int xRatio = 2, yRatio = 2;
			while((float)opts.outWidth/xRatio>400){
				xRatio ++;
			}
			while((float)opts.outHeight/yRatio>400){
				yRatio ++;
			}
			
			if(xRatio > yRatio){
				opts.inSampleSize = yRatio - 1;
			}else{
				opts.inSampleSize = xRatio - 1;
			}
		}
		
		opts.inJustDecodeBounds = false;
		Bitmap bitmap =  BitmapFactory.decodeFile(localImgPath, opts);
		// A timestamp name means each call writes a new file rather than overwriting.
		imageFile = new File(getImageDir(), System.currentTimeMillis() + ".jpg");	
		String s=BitmapUtils.saveBitmap(bitmap, imageFile.getAbsolutePath());
		Logger.debug("压缩后路径-------------》"+s);
		BitmapUtils.recycle(bitmap);
	}

	public abstract void onUploadResult(String Result);

	public abstract void showPreview(String filePath);

	public abstract PullToRefreshListView getPullListView();

	@Override
	public void onListItemSelected(String value, int id) {
		// id 0 opens the in-app image picker with this class's name as "from", id 1 takes a photo,
		// and any other id only dismisses the dialog.
		switch (id) {
		case 0:
			startActivity(new Intent(this, ImgFileListActivity.class).putExtra("from", getClass().getName()));
			break;
		case 1:
			takePhoto();
			break;

		}
		if (dialogFragment != null) {
			dialogFragment.dismiss();
		}
	}

	public void takePhoto() {
		String savePath = System.currentTimeMillis() + ".jpg";
		File v_saveFile = new File(getImageDir(), savePath);
		// 在这里指定拍照后存储图片的具体路径
		Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT makes the camera write the full image to this file instead of returning it
		// in the result intent.
		i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(v_saveFile));
		// Set before the camera starts, because CAMERA's result reads the photo from this path, not from
		// the returned data.
		localImgPath = v_saveFile.getAbsolutePath();
		startActivityForResult(i, MyAppInfo.CAMERA);
	}

	// handle camera result and image select result
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case MyAppInfo.GALLERY:
			if (data != null && data.getData() != null) {
				Logger.debug(data.getDataString());
				String filePath = "";
				// Only non-file URIs are looked up through MediaStore; for a file: URI filePath
				// stays empty and localImgPath keeps its earlier value.
				if (!data.getDataString().startsWith("file")) {
					filePath = getRealPathFromUri(data.getData());
				}
				if (!TextUtils.isEmpty(filePath))
					localImgPath = filePath;
				if (!TextUtils.isEmpty(localImgPath))
					showPreview(localImgPath);
			}
			break;
		case MyAppInfo.CAMERA:
			// Any result except a cancel counts as a photo, and the file-exists check skips the
			// case where nothing was written.
			if (resultCode != RESULT_CANCELED) {
				Logger.error("requestCode---->" + requestCode);
				Logger.error("resultCode----->" + resultCode);
				Logger.debug("img-------------------" + localImgPath);
				File file = new File(localImgPath);
				if (file.exists()) {
					int degree = BitmapUtils.readRotation(localImgPath);
					Logger.debug("degree---->" + degree);
					// A rotated photo is decoded at a third of its size, rotated by the read
					// degree and saved over the same path, so later steps get upright pixels.
					if (degree > 0) {
						BitmapFactory.Options opts = new BitmapFactory.Options();
						opts.inSampleSize = 3;
						Bitmap srcBitmap = BitmapFactory.decodeFile(
								localImgPath, opts);
						Bitmap rotated = BitmapUtils.rotate(degree, srcBitmap);
						BitmapUtils.saveBitmap(rotated, localImgPath);
						BitmapUtils.recycle(rotated);
						BitmapUtils.recycle(srcBitmap);
					}
					showPreview(localImgPath);
				}
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Logger.debug("upload-------------onSaveInstanceState-----------");
		Logger.debug("img-------------------" + localImgPath);
		// Kept so that a recreated activity still knows which file the camera writes to.
		outState.putString("localImgPath", localImgPath);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		Logger.debug("upload-------------onRestoreInstanceState-----------");
		if(null!=savedInstanceState)
		{
			if(null!=savedInstanceState.getString("localImgPath"))
				localImgPath=savedInstanceState.getString("localImgPath");
		}
		Logger.debug("img-------------------" + localImgPath);
	}

	/**
	 * get the path string for image identified by uri
	 */
	public String getRealPathFromUri(Uri uri) {
		int column_index = 0;
		String[] proj = { MediaColumns.DATA };
		Cursor cursor = null;
		try {
			// managedQuery leaves the cursor to the activity's lifecycle, so it is not closed
			// here; a null cursor or a missing DATA column leads to null.
			cursor = managedQuery(uri, proj, null, null, null);
			if (cursor == null)
				return null;
			column_index = cursor.getColumnIndexOrThrow(MediaColumns.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return null;
	}

	private File getImageDir(){
		File file = null;
		// Uses a folder on external storage when it is mounted, else the app cache dir; mkdirs
		// also creates any missing parent folders.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			file = new File(Environment.getExternalStorageDirectory() 
					+ File.separator + "jumper" + File.separator + "image");
		}else{
			file = new File(getCacheDir().getAbsolutePath()	 + File.separator + "image");
		}
		if(!file.exists()) file.mkdirs();
		return file;
	}
	@Override
	public void onResult(Result<?> result) {
	}
    void notifyRefreshResult(String message) {
        // For a later page, pageIndex steps back (3 becomes 2) and an empty LabeledText goes on
        // the app event bus; on page 1 the message itself is posted. Both paths then stop the pull
        // indicator.
        if (pageIndex != 1) {
            pageIndex--;
            MyApp_.getInstance().eventBus.post(new LabeledText());
        }else{
            MyApp_.getInstance().eventBus.post(new LabeledText(message));
        }
        getPullListView().onRefreshComplete();
    }
    
    @Override
    public void onError(){
    	super.onError();
    	// Runs after the base error handling so that the list's refresh indicator stops on failure
    	// too.
    	getPullListView().onRefreshComplete();
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
