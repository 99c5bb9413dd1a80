/*
 * Handles taps on the delete icon that the page-change listener installs by posting the string
 * "Delete" on the shared event bus, the same event the message delete listener sends.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.daltalix.fhrinstruments.MyApp_;

class MessagePageDeleteListener implements OnClickListener {
    final MessagePageChangeListener listener;

    MessagePageDeleteListener(MessagePageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        MyApp_.getInstance().eventBus.post("Delete");
    }
}
