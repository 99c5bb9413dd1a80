package com.daltalix.fhrinstruments.music.activity;

import android.view.View;

/**
 * Top-bar back button. It goes through onBackPressed so a showing DownPage view closes first.
 */
class BackClickListener implements View.OnClickListener {

    final MusicBabyActivity activity;

    BackClickListener(MusicBabyActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
