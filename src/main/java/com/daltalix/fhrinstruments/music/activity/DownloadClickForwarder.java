/*
 * Relays every click to onControlClick on the held MusicDownloadActivity_, passing the clicked
 * view unchanged.
 */
package com.daltalix.fhrinstruments.music.activity;

import android.view.View;

class DownloadClickForwarder implements android.view.View.OnClickListener {

    final MusicDownloadActivity_ activity;

    DownloadClickForwarder(MusicDownloadActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onControlClick(view);
    }
}
