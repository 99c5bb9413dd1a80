/*
 * Runs when prepareAsync finishes: it starts playback unless stopped was set meanwhile, then
 * clears preparing so stopPlaying no longer treats the player as loading.
 */
package com.daltalix.fhrinstruments.util;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    final AudioPlayer audioPlayer;

    PlayerPreparedListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (!audioPlayer.stopped)
            mp.start(); // 未被取消时才开始播放
        audioPlayer.preparing = false;
    }
}
