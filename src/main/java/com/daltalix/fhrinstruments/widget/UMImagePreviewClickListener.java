/*
 * Opens ShowLargePictureActivity_ with every picture URL of a diary entry and the index of the
 * tapped one, in the extras "position" and "imgPath". The tapped view itself is ignored; the diary
 * view's context starts the activity.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.angle.activity.ShowLargePictureActivity_;

/**
 * Opens the diary's pictures full screen, starting at the tapped one.
 */
class UMImagePreviewClickListener implements View.OnClickListener {
    final ItemMomDiary diaryView;
    final int position;
    final String[] imgUrls;

    UMImagePreviewClickListener(ItemMomDiary diaryView, int position, String[] imgUrls) {
        this.diaryView = diaryView;
        this.position = position;
        this.imgUrls = imgUrls;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(diaryView.getContext(), ShowLargePictureActivity_.class);
        intent.putExtra("position", position);
        intent.putExtra("imgPath", imgUrls);
        diaryView.getContext().startActivity(intent);
    }
}
