/*
 * Runnable that passes its text to showAddImage on WriteDiaryActivity_ when run.
 */
package com.daltalix.fhrinstruments.clazz.activity;

class WriteDiaryTextTask implements Runnable {
    final WriteDiaryActivity_ activity;
    final String text;

    WriteDiaryTextTask(WriteDiaryActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.showAddImage(text);
    }
}
