/*
 * Runnable that passes its image list to showImagePath on WriteDiaryActivity_ when run, so the
 * call can be queued and run later.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import java.util.ArrayList;

class WriteDiaryImageTask implements Runnable {
    final WriteDiaryActivity_ activity;
    final ArrayList images;

    WriteDiaryImageTask(WriteDiaryActivity_ activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void run() {
        activity.showImagePath(images);
    }
}
