/*
 * Updates MusicDownloadActivity from the music broadcast. Every matching intent overwrites the
 * activity's playIndex, musicId, viewName and frontViewName, and then the play state selects one
 * action. State 0 pauses the service, state 2 sets the title through updatePlayInfo, and state 3
 * swaps in the play button; any other state only updates the fields.
 */
package com.daltalix.fhrinstruments.music.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.music.bean.MusicInfo;

class DownloadReceiver extends BroadcastReceiver {

    final MusicDownloadActivity activity;

    DownloadReceiver(MusicDownloadActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.daltalix.fhrinstruments.music.broadcast")) {
            MusicInfo musicInfo = new MusicInfo();
            // Missing int extras become -1 and missing strings become null, so a broadcast without
            // VIEWNAME clears viewName and the stop button falls back to
            // FragmentType.nameForValue(4).
            int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
            activity.playIndex = intent.getIntExtra("PLAY_MUSIC_INDEX", -1);
            String musicName = intent.getStringExtra("musicName");
            activity.musicId = intent.getIntExtra("musicID", -1);
            activity.viewName = intent.getStringExtra("VIEWNAME");
            activity.frontViewName = intent.getStringExtra("frontView");
            switch (state) {
                case 0:
                    activity.serviceManager.pause();
                    break;
                case 2:
                    activity.updatePlayInfo(musicInfo, musicName);
                    break;
                case 3:
                    activity.pauseButton.setVisibility(View.GONE);
                    activity.playButton.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
