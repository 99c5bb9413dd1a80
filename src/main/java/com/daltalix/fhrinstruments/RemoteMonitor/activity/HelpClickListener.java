/*
 * Opens the bundled remote monitoring help page in CommonWebActivity_ under a help title. It then
 * records the "fhr_use_help" analytics event through EventTracker using the application context.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;
import com.daltalix.fhrinstruments.bean.analytics.EventTracker;

class HelpClickListener implements View.OnClickListener {
    final Activity activity;

    /**
     * Takes any Activity rather than one specific screen, so any screen can reuse it for its help
     * button.
     */
    HelpClickListener(Activity fetalmoniteractivity) {
        super();
        this.activity = fetalmoniteractivity;

    }

    @Override
    public void onClick(View v) {
        activity.startActivity((new Intent(activity, CommonWebActivity_.class)).putExtra("url", "file:///android_asset/remote/remote.html")
                                                   .putExtra("title", "胎心监护帮助"));
        EventTracker.trackEvent(activity.getApplicationContext(), "fhr_use_help");
    }
}
