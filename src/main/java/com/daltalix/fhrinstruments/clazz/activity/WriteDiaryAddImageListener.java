/*
 * Handles the image picker choices while writing a diary, with a limit of 4 images. The camera
 * option calls takePhoto, and the gallery option opens the image list with the number of remaining
 * slots.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.chooseimg.ImgFileListActivity;

class WriteDiaryAddImageListener implements View.OnClickListener {
    final WriteDiaryActivity activity;

    WriteDiaryAddImageListener(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.imagePaths.size() >= 4) {
            MyApp_.getInstance().showToast("最多上传4张图片");
        } else {

            switch (v.getId()) {
                case R.id.tv_uppic_takephoto:
                    activity.takePhoto();
                    break;
                case R.id.tv_uppic_sel:
                    // size is the number of images still allowed; for example, 1 image already
                    // chosen leaves 3.
                    activity.startActivity(new Intent(activity, ImgFileListActivity.class)
                            .putExtra("state", "diary").putExtra("from", activity.getClass().getName())
                            .putExtra("size", 4 - activity.imagePaths.size()));
                    break;
            }
            // The dialog closes after either choice but stays open when the limit is already
            // reached.
            activity.picDialog.cancel();
        }
    }
}
