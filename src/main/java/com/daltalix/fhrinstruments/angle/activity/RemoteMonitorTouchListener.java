/*
 * While isLoading is set, a touch hides the soft keyboard and scrolls to the bottom. Returning
 * false passes the event on to the view's own handling.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.MotionEvent;
import android.view.View;

class RemoteMonitorTouchListener implements View.OnTouchListener {
    final RemoteMonitorAdvisoryActivity activity;

    RemoteMonitorTouchListener(RemoteMonitorAdvisoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.isLoading) {
            activity.hideSoftInput();
            activity.scrollToBottom();
        }
        return false;
    }
}
