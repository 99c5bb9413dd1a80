/*
 * Marks the control prepared when the MediaPlayer finishes preparing. If a start was requested in
 * the meantime, it starts playback through resume.
 */
package com.daltalix.fhrinstruments.music.service;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final MusicControl control;

    PreparedListener(MusicControl mc) {
        control = mc;
    }

    public void onPrepared(MediaPlayer mp) {
            control.prepared = true;
        if (control.playWhenReady)
            control.resume();
    }
}
