/*
 * Handler that sets the editor's title text to the current time from DateUtil on every message,
 * whatever the message holds.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.os.Handler;
import android.os.Message;

import com.daltalix.fhrinstruments.util.DateUtil;

class WriteDiaryTextHandler extends Handler {
    final WriteDiaryActivity activity;

    WriteDiaryTextHandler(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.titleText.setText(DateUtil.getCurrentTime());
    }
}
