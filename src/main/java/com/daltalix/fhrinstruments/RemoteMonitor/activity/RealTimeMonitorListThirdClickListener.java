package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.view.View;

/**
 * Click listener that forwards a tap to the generated activity's measure handler, passing along
 * the tapped view itself.
 */
class RealTimeMonitorListThirdClickListener implements View.OnClickListener {
    final RealTimeMonitorListActivity_ activity;

    RealTimeMonitorListThirdClickListener(RealTimeMonitorListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onMeasureClick(v);
    }
}
