/*
 * Opens ShowLargePictureActivity_ with the whole imagePaths array under the extra imgPath. Every
 * click sends the same array, whichever view was tapped.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.angle.activity.ShowLargePictureActivity_;

class ImagePreviewClickListener implements View.OnClickListener {
    final EletronicDetailActivity activity;
    /**
     * The array reference is stored as given, so later changes to it are seen by later clicks.
     */
    final String[] imagePaths;

    ImagePreviewClickListener(final EletronicDetailActivity activity, final String[] imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ShowLargePictureActivity_.class).putExtra("imgPath", imagePaths));
    }
}
