/*
 * Drives MusicBabyActivity from the music broadcast. Each matching intent overwrites playIndex,
 * musicId, viewName and frontViewName, using -1 for missing ints and null for missing strings, and
 * then the play state selects the work. States 0 and 1 redraw the two named lists, state 2
 * refreshes the title, buttons and both cover paths, and state 3 stops the cover rotation and
 * shows the play button.
 */
package com.daltalix.fhrinstruments.music.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.music.bean.MusicInfo;

class PlayStateReceiver extends BroadcastReceiver {

    final MusicBabyActivity activity;

    PlayStateReceiver(MusicBabyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.daltalix.fhrinstruments.music.broadcast")) {
            // An empty MusicInfo is passed on; updatePlayInfo reads only the name and the
            // service's state.
            MusicInfo musicInfo = new MusicInfo();
            int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
            activity.playIndex = intent.getIntExtra("PLAY_MUSIC_INDEX", -1);
            String musicName = intent.getStringExtra("musicName");
            activity.musicId = intent.getIntExtra("musicID", -1);
            activity.viewName = intent.getStringExtra("VIEWNAME");
            activity.frontViewName = intent.getStringExtra("frontView");
            // The same URL feeds loadCover, which fills the on-screen disc, and loadCoverImage,
            // which sends a bitmap to the service with the track name in both name slots.
            String musicImage = intent.getStringExtra("musicImage");
            switch (state) {
                case 0:
                    activity.refreshFragments(activity.viewName, activity.frontViewName);
                    break;
                case 1:
                    activity.refreshFragments(activity.viewName, activity.frontViewName);
                    break;
                case 2:
                    activity.updatePlayInfo(musicInfo, musicName);
                    activity.loadCover(musicImage);
                    activity.refreshFragments(activity.viewName, activity.frontViewName);
                    activity.loadCoverImage(musicImage, musicName, musicName);
                    activity.refreshFragments(activity.viewName, activity.frontViewName);
                    break;
                case 3:
                    activity.stopCoverRotation();
                    activity.pauseButton.setVisibility(View.GONE);
                    activity.playButton.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
