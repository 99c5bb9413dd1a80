/*
 * Forwards MediaPlayer's completion to AudioPlayer.onPlaybackFinished, so the callback also hears
 * onFailure when a track ends normally.
 */
package com.daltalix.fhrinstruments.util;

import android.media.MediaPlayer;

//播放回调2
class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioPlayer audioPlayer;

    PlayerCompletionListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        audioPlayer.onPlaybackFinished();
    }
}
