/*
 * Timer tick that sends an empty message to handler2, so the work runs on that handler's thread
 * instead of the timer thread.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import java.util.TimerTask;

class WriteDiaryTimerTask extends TimerTask {
    final WriteDiaryActivity activity;

    WriteDiaryTimerTask(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler2.sendEmptyMessage(0);
    }
}
