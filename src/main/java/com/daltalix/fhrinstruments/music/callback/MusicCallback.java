/*
 * Declares one callback method that receives a MediaService when a music event occurs.
 */
package com.daltalix.fhrinstruments.music.callback;

import com.daltalix.fhrinstruments.music.aidl.MediaService;

public interface MusicCallback {
    public void onMusicEvent(MediaService service);
}
