/*
 * Reloads MonitorFragment's health info when a broadcast with the action refreshs arrives; every
 * other action is ignored.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MonitorRefreshReceiver extends BroadcastReceiver {
    final MonitorFragment fragment;

    MonitorRefreshReceiver(MonitorFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Comparing from the literal's side also copes with an intent that has no action.
        if ("refreshs".equals(intent.getAction())) {
            fragment.loadHealthInfo();
        }
    }
}
