/*
 * Shows the music notification once a cover image has finished loading, using the downloaded
 * bitmap and the URL given when the listener was built.
 */
package com.daltalix.fhrinstruments;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class CoverLoadingListener extends SimpleImageLoadingListener {
    final MainActivity activity;
    final String imageUrl;

    CoverLoadingListener(MainActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onLoadingComplete(String imageUrl, View view,
            Bitmap loadedBitmap) {
        // The library's default handling runs first. Both string arguments of show get the URL
        // stored at construction, not the imageUrl parameter passed to this callback.
        super.onLoadingComplete(imageUrl, view, loadedBitmap);
        MyApp_.getInstance().musicNotification
                .show(loadedBitmap, this.imageUrl, this.imageUrl);
    }
}
