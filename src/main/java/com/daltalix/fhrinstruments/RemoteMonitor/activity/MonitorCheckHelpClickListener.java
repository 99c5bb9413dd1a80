/*
 * Click listener that opens the shared web activity on the remote-monitoring help page bundled in
 * app assets, passing the page URL and a screen title as intent extras.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;

class MonitorCheckHelpClickListener implements View.OnClickListener {
    final MonitorCheckActivity activity;

    MonitorCheckHelpClickListener(MonitorCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, CommonWebActivity_.class)
         .putExtra("url", "file:///android_asset/remote/remote.html")
         .putExtra("title", "胎心监护帮助"));
    }
}
