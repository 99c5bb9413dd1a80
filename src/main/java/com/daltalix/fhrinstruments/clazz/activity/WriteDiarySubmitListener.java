/*
 * Validates and submits a diary. It needs text or at least one image, then a mood. With images, a
 * progress toast is posted and the images upload first; otherwise the diary is submitted with no
 * image data.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.text.TextUtils;
import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.event.ToastNotifier;

class WriteDiarySubmitListener implements View.OnClickListener {
    final WriteDiaryActivity activity;

    WriteDiarySubmitListener(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.contentEdit.getText().toString()) && activity.imagePaths.size() == 0) {
            MyApp_.getInstance().showToast("请输入日记内容或者选择图片");
        } else if (activity.selectedIndex == -1) {
            MyApp_.getInstance().showToast("请选择心情");
        } else if (activity.imagePaths != null && activity.imagePaths.size() > 0) {
            MyApp_.getInstance().eventBus.post(new ToastNotifier("提交中.."));
            activity.uploadImagesIndividually();
        } else {
            activity.submitDiary(activity.selectedIndex, null);
        }
    }
}
