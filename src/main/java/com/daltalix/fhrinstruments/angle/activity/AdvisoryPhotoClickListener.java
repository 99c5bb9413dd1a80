/*
 * Handles the two options of the photo-choice dialog: one asks the activity to take a photo, the
 * other opens the system image picker. After either option the activity's dialog is cancelled.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.daltalix.fhrinstruments.R;

class AdvisoryPhotoClickListener implements View.OnClickListener {

    final AdvisoryActivity activity;

    AdvisoryPhotoClickListener(AdvisoryActivity activity) {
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
                // The picked image comes back to the activity's onActivityResult with request code
                // 11.
                activity.startActivityForResult(intent, 11);
                break;

        }
        // Runs after every click, including ids matched by neither case, so the dialog always
        // closes.
        activity.picDialog.cancel();
    }
}
