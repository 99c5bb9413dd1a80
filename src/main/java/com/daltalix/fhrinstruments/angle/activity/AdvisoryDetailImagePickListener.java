/*
 * Click handler for the image upload dialog of the detail activity. One option takes a photo and
 * another opens the system picker for images, and the dialog is cancelled after any click.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.daltalix.fhrinstruments.R;

class AdvisoryDetailImagePickListener implements View.OnClickListener {

    final AdvisoryDetailActivity activity;
    
    AdvisoryDetailImagePickListener(AdvisoryDetailActivity act ) {
        activity = act;
        
    }
    
    @Override
    public void onClick(View v) {
        Intent intent;
        switch(v .getId() ) {
        case R.id.tv_uppic_takephoto : 
            // The flag is set on the activity before any external screen opens.
            activity .skipRefresh = true;
            activity .takePhoto();
            break;
        case R.id.tv_uppic_sel : 
            activity .skipRefresh = true;
            intent = new Intent(Intent.ACTION_PICK, null);
            intent .setDataAndType (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*" );
            // Request code 11 is the value the activity's result callback receives for this pick.
            activity .startActivityForResult(intent , 11);
            break;
        default: 
            break;
        }
        
        // This runs for every id, including unmatched ones, so the dialog always closes.
        activity .upPicDialog.cancel();
    }
}
