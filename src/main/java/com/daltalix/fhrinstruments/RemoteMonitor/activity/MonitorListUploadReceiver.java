/*
 * Broadcast receiver that turns upload broadcasts into status updates on the list activity. A
 * result action with a negative state shows a failure message, relabels the status button for
 * retry and stores the record. A non-negative state clears the latest-record display, shows
 * success and reloads the list. A progress action shows the percentage.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.RemoteRecorders;

class MonitorListUploadReceiver extends BroadcastReceiver {
    final MonitorListActivity activity;

    MonitorListUploadReceiver(MonitorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_upload_fhr_result".equals(intent.getAction())) {
            Recorders recorder = intent.getParcelableExtra("data");
            // A missing record or a RemoteRecorders instance is ignored, so only other result
            // records update this screen.
            if (recorder == null || recorder instanceof RemoteRecorders) return;

            if (recorder.state < 0) {
                activity.resultText.setText("胎心数据保存失败");
                activity.statusButton.setText("重新保存");
                // The failed record is kept on the activity so a later retry can reuse it.
                activity.recorders = recorder;
            } else {
                activity.showLatestRecord(null);
                activity.resultText.setText("胎心数据保存成功");
                activity.loadRecords();
            }
        } else if ("action_upload_fhr_progress".equals(intent.getAction())) {
            // A missing extra defaults to 0. For example, 40 becomes "40%" inside the message
            // text.
            final int progress = intent.getIntExtra("data", 0);
            activity.resultText.setText(String.format("胎心数据保存中（%s），请稍后", progress + "%"));
        }
    }
}
