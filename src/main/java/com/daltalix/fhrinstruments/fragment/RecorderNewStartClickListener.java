package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.activity.RecorderActivity_;
import com.daltalix.fhrinstruments.monitor.activity.FHRActivity;

/**
 * Start button handler. When audioRecorder.b() is true, only a toast is shown; otherwise
 * RecorderActivity_ is started from the fragment's context.
 */
class RecorderNewStartClickListener implements android.view.View.OnClickListener {
    final RecorderNewFragment fragment;

    RecorderNewStartClickListener(RecorderNewFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        if (fragment.audioRecorder.b()) {
            MyApp_.getInstance().showToast("\u6B63\u5728\u5F55\u5236\uFF0C\u8BF7\u5148\u7ED3\u675F\u5F55\u5236");
        } else {
            Intent intent = new Intent();
            intent.setClass(fragment.context, RecorderActivity_.class);
            fragment.startActivity(intent);
            // The host is closed after the start only when it is an FHRActivity whose mode is 1;
            // other hosts stay open underneath.
            if (fragment.hostActivity instanceof FHRActivity && ((FHRActivity) fragment.hostActivity).mode == 1) {
                fragment.hostActivity.finish();
            }
        }
    }
}
