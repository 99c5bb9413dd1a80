/*
 * Music callback whose onMusicEvent takes no action with the MediaService it is given, and which
 * never reads its stored activity here.
 */
package com.daltalix.fhrinstruments;

import com.daltalix.fhrinstruments.music.aidl.MediaService;
import com.daltalix.fhrinstruments.music.callback.MusicCallback;

class MainMusicListener implements MusicCallback {
    final MainActivity activity;

    MainMusicListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMusicEvent(MediaService service) {
    }
}
