/*
 * Image-loader listener for an advisory detail view that sets the image view's layout size from
 * the loaded bitmap's shape and then shows the bitmap. The start and cancel callbacks do nothing,
 * and a failure only swaps in a drawable.
 */
package com.daltalix.fhrinstruments.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Sizes the detail image to the loaded bitmap's proportions; the failure callback shows the
 * upload-failed icon instead.
 */
class ImageSizeListener implements ImageLoadingListener {
    final Item_Adviroy_Detail_View detailView;

    ImageSizeListener(Item_Adviroy_Detail_View item_adviroy_detail_view) {
        this.detailView = item_adviroy_detail_view;
    }

    @Override // com.nostra13.universalimageloader.core.listener.ImageLoadingListener
    public void onLoadingStarted(String str, View view) {
    }

    @Override // com.nostra13.universalimageloader.core.listener.ImageLoadingListener
    public void onLoadingCancelled(String str, View view) {
    }

    @Override // com.nostra13.universalimageloader.core.listener.ImageLoadingListener
    public void onLoadingFailed(String str, View view, FailReason reason) {
        this.detailView.getImageView().setImageResource(R.drawable.icon_uploadfailed);
    }

    @Override // com.nostra13.universalimageloader.core.listener.ImageLoadingListener
    public void onLoadingComplete(String str, View view, Bitmap bitmap) {
        int width = 0;
        // The bitmap is dereferenced here, so this callback expects a non-null bitmap.
        Logger.debug("the image is " + bitmap.getWidth() + "*" + bitmap.getHeight());
        // 100dp converted to pixels is the base length used for the shorter side.
        int height = DensityUtil.dpToPx(this.detailView.getContext(), 100.0f);
        // the shorter side gets 100dp, the longer side keeps the aspect ratio
        if (bitmap.getWidth() == bitmap.getHeight()) {
            width = height;
        } else if (bitmap.getWidth() > bitmap.getHeight()) {
            // Landscape case: the height stays at the base and the width scales, e.g. with a 300px
            // base a 600x400 bitmap gives 600*(300/400)=450 wide by 300 high.
            width = (int) (bitmap.getWidth() * ((height * 1.0f) / bitmap.getHeight()));
        } else if (bitmap.getWidth() < bitmap.getHeight()) {
            // Portrait case: the width takes the base and the height scales, e.g. with a 300px
            // base a 400x800 bitmap gives 300 wide by 800*(300/400)=600 high.
            int scaledHeight = (int) (bitmap.getHeight() * ((height * 1.0f) / bitmap.getWidth()));
            width = height;
            height = scaledHeight;
        } else {
            height = 0;
        }
        Logger.debug("the true layout params----->" + width + "*" + height);
        // LinearLayout.LayoutParams requires the image view's parent to be a LinearLayout. The
        // size is set before the bitmap so that the image lays out at its new dimensions.
        this.detailView.getImageView().setLayoutParams(new LinearLayout.LayoutParams(width, height));
        this.detailView.getImageView().setImageBitmap(bitmap);
    }
}
