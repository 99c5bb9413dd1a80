package com.daltalix.fhrinstruments.util;

import android.media.MediaPlayer;

//播放回调1
class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final AudioPlayer audioPlayer;

    PlayerErrorListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.error("播放语音出错。");
        audioPlayer.onPlaybackFinished();
        // Returning true keeps MediaPlayer from also calling the completion listener, so one error
        // notifies once.
        return true;
    }
}
