/*
 * Opens the same bundled remote monitoring page as HelpClickListener in CommonWebActivity_, titled
 * for fetal monitoring, but logs no analytics event.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;

class RoutineHelpClickListener implements View.OnClickListener {
    final RoutineMonitorActivity activity;

    /**
     * initViews binds this to the right-hand title button of the routine monitor screen.
     */
    RoutineHelpClickListener(RoutineMonitorActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.startActivity((new Intent(activity, CommonWebActivity_.class)).putExtra("url", "file:///android_asset/remote/remote.html")
                                                   .putExtra("title", "胎心监护"));
    }
}
