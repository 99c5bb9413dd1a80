/*
 * Receives the result of an asynchronous image load and, once a bitmap arrives, hands it to the
 * activity's service manager as the cover.
 */
package com.daltalix.fhrinstruments.music.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class CoverLoadListener extends SimpleImageLoadingListener {

    final MusicBabyActivity activity;
    final String imageName;

    CoverLoadListener(MusicBabyActivity activity, String imageName) {
        this.activity = activity;
        this.imageName = imageName;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // imageName fills both name arguments; loadCoverImage supplies the track name as
        // imageName.
        activity.serviceManager.setCoverBitmap(loadedImage,imageName,imageName);
    }
}
