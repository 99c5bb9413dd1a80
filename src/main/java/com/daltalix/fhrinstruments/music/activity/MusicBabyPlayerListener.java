/*
 * Serves as the music callback this screen registers with the service manager. onMusicEvent does
 * nothing, so screen updates come from PlayStateReceiver.
 */
package com.daltalix.fhrinstruments.music.activity;

import com.daltalix.fhrinstruments.music.aidl.MediaService;
import com.daltalix.fhrinstruments.music.callback.MusicCallback;

class MusicBabyPlayerListener implements MusicCallback {

    final MusicBabyActivity activity;

	MusicBabyPlayerListener(MusicBabyActivity activity) {
        this.activity = activity;
    }

    /**
     * 播放事件(Music Event)
     */
    @Override
    public void onMusicEvent(MediaService service) {
    }
}
