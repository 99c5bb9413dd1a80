package com.daltalix.fhrinstruments;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.e.c;

class CoverLoadingListener extends c {
    final MainActivity activity;
    final String imageUrl;

    CoverLoadingListener(MainActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void a(String imageUrl, View view,
            Bitmap loadedBitmap) {
        super.a(imageUrl, view, loadedBitmap);
        MyApp_.getInstance().musicNotification
                .show(loadedBitmap, this.imageUrl, this.imageUrl);
    }
}
