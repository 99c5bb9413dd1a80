/*
 * Removes one selected image from the diary editor when its delete control is tapped.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.view.View;

import java.util.ArrayList;

class WriteDiaryImageClickListener implements View.OnClickListener {
    final WriteDiaryActivity activity;
    final ArrayList images;

    WriteDiaryImageClickListener(WriteDiaryActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.images = arrayList;
    }

    @Override
    public void onClick(View v) {
        try {
            // The tag is 1-based, so tag "2" removes index 1; a non-numeric tag is caught and
            // nothing is removed.
            int index = Integer.parseInt((String) v.getTag()) - 1;
            activity.removeImage(index);
            activity.clearList(images);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
