/*
 * Volley response listener for the remote monitor screen's queue request. It casts each response
 * to a queue result and dismisses the loading indicator. When the first queue entry's state is
 * true, it opens the real-time monitor list with that entry's hospital id and address and the
 * consumer id given at construction.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.QueueInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class RemoteMonitorQueueResponseListener implements Response.Listener {

    final RemoteMonitorActivity activity;
    private int consumerId;

    public RemoteMonitorQueueResponseListener(RemoteMonitorActivity activity, int consumerId) {
        this.activity = activity;
        this.consumerId = consumerId;
    }

    public void handleQueueInfo(Result<QueueInfo> result) {
        // Loading is cancelled before any check, so the indicator is dismissed even for a null or
        // empty result.
        activity.cancelLoading();
        if (result == null) return;

        if (result.data == null) {
            return;
        } else if (result.data.size() == 0) {
            MyApp_.getInstance().showToast(result.msgbox);
        } else {
            // Only the first entry is used. A false state leaves the user on this screen with no
            // message.
            QueueInfo queueInfo = result.data.get(0);
            if (queueInfo.state) {
                activity.startActivity(new Intent(activity, RealTimeMonitorListActivity_.class)
                        .putExtra("HOSPITALID", queueInfo.hospitalId + "")
                        .putExtra("consumer_id", consumerId)
                        .putExtra("address", queueInfo.getAddress())
                );
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleQueueInfo((Result<QueueInfo>) response);
    }

}
