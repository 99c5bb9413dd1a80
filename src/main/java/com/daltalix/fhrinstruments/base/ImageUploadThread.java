/*
 * Background thread that first has the activity compress its picture, then uploads that one file
 * to the interaction-image endpoint. The server's image list goes back through onUploadResult.
 */
package com.daltalix.fhrinstruments.base;

import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UpImagesInfo;
import com.daltalix.fhrinstruments.util.ImageUploader;
import com.daltalix.fhrinstruments.util.Logger;

public class ImageUploadThread extends Thread {

    final UpLoadPictrueAndPullRefreshBaseActivity activity;

    public ImageUploadThread(UpLoadPictrueAndPullRefreshBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.compressPicture();
        Result<UpImagesInfo> result = null;
        // When compression left no file, nothing is uploaded and onUploadResult is not called at
        // all.
        if (activity.imageFile != null) {
            StringBuilder imageSetting = new StringBuilder();
            try {
                String url = ApiRequests.uploadInteractionImage();
                result = ImageUploader.uploadImage(activity.imageFile, url,
                        null, new ImageUploadTypeToken(this).getType());
                Logger.debug("----------------------->"+result);
                if (result.msg == 1) {
                    imageSetting.append(result.data.get(0).imageList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Called on this worker thread, not the main thread; an empty string means the upload
            // threw or msg was not 1.
            activity.onUploadResult(imageSetting.toString());
        }
    }

}
