/*
 * Timer task that, when it fires on the timer thread, posts message code 1 to the activity's
 * handler, so the music stop runs on that handler's thread.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Message;

import java.util.TimerTask;

class MusicSettingTimerTask extends TimerTask {
    final MusicSettingActivity activity;

    MusicSettingTimerTask(MusicSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
