/*
 * Background thread that compresses every selected image path in order, then sends all compressed
 * files to the interaction-image endpoint in a single request. The returned image list is passed
 * to onUploadComplete.
 */
package com.daltalix.fhrinstruments.base;

import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UpImagesInfo;
import com.daltalix.fhrinstruments.util.ImageUploader;
import com.daltalix.fhrinstruments.util.Logger;

public class SingleImageUploadThread extends Thread {

	final UpLoadPictureWithTopActivity activity;

	public SingleImageUploadThread(UpLoadPictureWithTopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		if (activity.imagePaths != null) {

			// compressImage(i) appends to compressedFiles and reads index i back, so this loop
			// expects that list to start empty for the indexes to line up.
			for (int i = 0; i < activity.imagePaths.size(); i++) {
				activity.compressImage(i);
			}
			if (activity.compressedFiles != null) {

				StringBuilder imageSetting = new StringBuilder();
				Result<UpImagesInfo> result = null;
				try {
					String url = ApiRequests.uploadInteractionImage();
					result = ImageUploader.uploadImages(activity.compressedFiles,
							url, null, new SingleImageUploadTypeToken(this)
									.getType(), null);
					Logger.debug("----------------------->" + result+"========"+activity.compressedFiles.size());
					if (result.msg == 1) {
						imageSetting.append(result.data.get(0).imageList);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Called on this worker thread with an empty string when the request throws or msg
				// is not 1. When there is no path list, or no compressed file list after the loop,
				// no callback happens.
				activity.onUploadComplete(imageSetting.toString());
			}
		}
	}

}
