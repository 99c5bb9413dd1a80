/*
 * Handles the detail screen's picture dialog. The take-photo button starts camera capture and the
 * select button opens the system image picker, and afterwards the dialog is cancelled.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.daltalix.fhrinstruments.R;

class PhotoPickerClickListener implements View.OnClickListener {
    final EletronicDetailActivity activity;

    PhotoPickerClickListener(final EletronicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_uppic_takephoto:
                activity.takePhoto();
                break;
            case R.id.tv_uppic_sel:
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // The chosen image returns to the activity's onActivityResult under request code
                // 11.
                activity.startActivityForResult(intent, 11);
                break;
        }
        // Cancel runs for every click, even for an id that matches neither case.
        activity.picDialog.cancel();
    }
}
