package com.daltalix.fhrinstruments.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.a.b;
import com.nostra13.universalimageloader.core.e.c;

/**
 * Adds to the superclass handling by showing the delivered bitmap in the home view's image view.
 */
class HomeBannerImageListener extends c {
    final Item_Home_View homeView;

    HomeBannerImageListener(Item_Home_View item_home_view) {
        super();
        this.homeView = item_home_view;
    }

    @Override // com.nostra13.universalimageloader.core.e.c, com.nostra13.universalimageloader.core.e.a
    public void a(String str, View view) {
        super.a(str, view);
    }

    @Override // com.nostra13.universalimageloader.core.e.c, com.nostra13.universalimageloader.core.e.a
    public void a(String str, View view, b reason) {
        super.a(str, view, reason);
    }

    @Override // com.nostra13.universalimageloader.core.e.c, com.nostra13.universalimageloader.core.e.a
    public void a(String str, View view, Bitmap bitmap) {
        super.a(str, view, bitmap);
        // Sets homeView.imageView, not the view passed in, so the bitmap lands there whichever
        // view the load targeted.
        this.homeView.imageView.setImageBitmap(bitmap);
    }
}
