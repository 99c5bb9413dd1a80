/*
 * Background thread that compresses every selected image, then uploads the compressed files one
 * request at a time to the classroom-image endpoint. It joins the returned image lists and hands
 * them to onUploadComplete. Each path that ends without a result posts action 1 to the main
 * handler to cancel the loading indicator instead.
 */
package com.daltalix.fhrinstruments.base;

import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UpImagesInfo;
import com.daltalix.fhrinstruments.util.ImageUploader;
import com.daltalix.fhrinstruments.util.Logger;

public class TopImageUploadThread extends Thread {

	final UpLoadPictureWithTopActivity activity;

	public TopImageUploadThread(UpLoadPictureWithTopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.imagePaths == null) {
			// No paths means nothing to upload, so only the loading indicator is cleared.
			activity.handler.post(new TopActivityMessageRunnable(activity, 1));
			return;
		} else {
			for (int i = 0; i < activity.imagePaths.size(); i++) {
				activity.compressImage(i);
			}
			if (activity.compressedFiles != null) {
				StringBuilder imageSetting = new StringBuilder();
				Result<UpImagesInfo> result = null;
				try {
					String url = ApiRequests.uploadClassroomImage();
					// One request per file. An exception stops the remaining uploads, and the
					// callback is not called.
					for (int i = 0; i < activity.compressedFiles.size(); i++) {
						result = ImageUploader.uploadImage(
								activity.compressedFiles.get(i), url, null,
								new TopImageUploadTypeToken(this).getType());
						Logger.debug("----------------------->" + result);
						// Unlike the single-request thread, msg is not checked. Each response's
						// first imageList is appended with no separator, so results a and b become
						// ab.
						imageSetting.append(result.data.get(0).imageList);
					}
				} catch (Exception e) {
					e.printStackTrace();
					activity.handler.post(new TopActivityMessageRunnable(activity, 1));
					return;
				}
				// Called on this worker thread, not on the main thread.
				activity.onUploadComplete(imageSetting.toString());
			} else {
				// No compressed files were produced, so the loading indicator is cleared without a
				// callback.
				activity.handler.post(new TopActivityMessageRunnable(activity, 1));
			}
		}
	}

}
