/*
 * Image-loader listener that puts a finished bitmap into the owning home item's imageView; the
 * start and failure callbacks only delegate to the base class.
 */
package com.daltalix.fhrinstruments.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class HomeBannerImageListener extends SimpleImageLoadingListener {
    final Item_Home_View homeView;

    HomeBannerImageListener(Item_Home_View item_home_view) {
        super();
        this.homeView = item_home_view;
    }

    @Override // com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener, com.nostra13.universalimageloader.core.listener.ImageLoadingListener
    public void onLoadingStarted(String str, View view) {
        // Delegates only, so no placeholder is set while the image loads.
        super.onLoadingStarted(str, view);
    }

    @Override // com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener, com.nostra13.universalimageloader.core.listener.ImageLoadingListener
    public void onLoadingFailed(String str, View view, FailReason reason) {
        // On failure the image view is left showing whatever it had before.
        super.onLoadingFailed(str, view, reason);
    }

    @Override // com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener, com.nostra13.universalimageloader.core.listener.ImageLoadingListener
    public void onLoadingComplete(String str, View view, Bitmap bitmap) {
        super.onLoadingComplete(str, view, bitmap);
        // Sets the bitmap on the holder's imageView field, not on the view argument that the
        // loader passes in.
        this.homeView.imageView.setImageBitmap(bitmap);
    }
}
