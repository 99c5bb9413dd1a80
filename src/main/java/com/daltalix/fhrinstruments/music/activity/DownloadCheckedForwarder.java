/*
 * Relays each checked change of a compound button to the held MusicDownloadActivity_ through
 * onPlayModeChanged, passing the button and its new state unchanged.
 */
package com.daltalix.fhrinstruments.music.activity;

import android.widget.CompoundButton;

class DownloadCheckedForwarder implements android.widget.CompoundButton.OnCheckedChangeListener {

    final MusicDownloadActivity_ activity;

    DownloadCheckedForwarder(MusicDownloadActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onPlayModeChanged(buttonView, isChecked);
    }
}
