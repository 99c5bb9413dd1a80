package com.daltalix.fhrinstruments;

import android.graphics.Bitmap;

/**
 * The playing track's notification; the music service draws it.
 */
public class MusicNotification {

    final MyApp app;

    MusicNotification(MyApp app) {
        this.app = app;
    }

    public void show(Bitmap cover, String name, String id) {
        app.serviceManager.setCoverBitmap(cover, name, id);
    }

    public void cancel() {
        app.serviceManager.hideNotification();
    }
}
