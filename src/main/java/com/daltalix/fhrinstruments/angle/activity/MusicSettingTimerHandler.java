/*
 * Handles the timer's expiry message on the looper of the thread that created the handler. Message
 * code 1 clears AppConfig.isDemo and stops music through the application instance.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.daltalix.fhrinstruments.AppConfig;
import com.daltalix.fhrinstruments.MyApp_;

//定时
class MusicSettingTimerHandler extends Handler {
    final MusicSettingActivity activity;

    MusicSettingTimerHandler(MusicSettingActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        // Only what == 1, which MusicSettingTimerTask sends, triggers the stop. Other messages are
        // ignored.
        if (msg.what == 1) {
            Log.e("TAG", "=======完成定时=====");
            AppConfig.isDemo = false;
            MyApp_.getInstance().stopMusic();
        }
    }
}
