/*
 * Captures an activity, a MusicInfo and a track name at construction, and on run calls
 * updatePlayInfo with them on whichever thread executes the runnable.
 */
package com.daltalix.fhrinstruments.music.activity;

import com.daltalix.fhrinstruments.music.bean.MusicInfo;

class BabyUiRunnable implements Runnable {

    final MusicBabyActivity_ activity;
    final MusicInfo musicInfo;
    final String musicName;

    BabyUiRunnable(MusicBabyActivity_ activity, MusicInfo musicInfo, String musicName) {
        this.activity = activity;
        this.musicInfo = musicInfo;
        this.musicName = musicName;
    }

    @Override
    public void run() {
        activity.updatePlayInfo(musicInfo, musicName);
    }
}
