/*
 * Captures an activity, a MusicInfo and a track name, and on run passes them to the static
 * MusicDownloadActivity_.callSuperUpdatePlayInfo on whichever thread executes it.
 */
package com.daltalix.fhrinstruments.music.activity;

import com.daltalix.fhrinstruments.music.bean.MusicInfo;

class DownloadUiRunnable implements Runnable {

    final MusicDownloadActivity_ activity;
    final MusicInfo musicInfo;
    final String musicName;

    DownloadUiRunnable(MusicDownloadActivity_ activity, MusicInfo musicInfo, String musicName) {
        this.activity = activity;
        this.musicInfo = musicInfo;
        this.musicName = musicName;
    }

    @Override
    public void run() {
        MusicDownloadActivity_.callSuperUpdatePlayInfo(activity, musicInfo, musicName);
    }
}
