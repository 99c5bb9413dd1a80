/*
 * Click handler that tells the diary editor to delete its cached images; it uses nothing from the
 * clicked view.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.view.View;

class WriteDiaryClickListener implements View.OnClickListener {
    final WriteDiaryActivity activity;

    WriteDiaryClickListener(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteCachedImages();
    }
}
