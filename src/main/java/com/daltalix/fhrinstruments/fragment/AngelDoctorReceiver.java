/*
 * Turns three broadcasts into updates on AngelDoctorFragment: news of type 13 refreshes the
 * message badge and types 15 or 19 reload report types, while fetal heart upload results and
 * progress are shown in uploadStatusView.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.RemoteRecorders;

class AngelDoctorReceiver extends BroadcastReceiver {
    final AngelDoctorFragment fragment;

    AngelDoctorReceiver(AngelDoctorFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.daltalix.fhrinstruments.newnews")) {
            // A missing type defaults to -1 and is ignored.
            int type = intent.getIntExtra("type", -1);
            if (type == 13) {
                fragment.updateMessageBadge(13);
            } else if (type == 15 || type == 19) {
                fragment.loadReportTypes();
            }
        } else if ("action_upload_fhr_result".equals(intent.getAction())) {
            Recorders recorders = intent.getParcelableExtra("data");
            // Only remote recorders are handled; a state of zero or below counts as failure, and
            // the recorders object is passed along with the notice.
            if (recorders != null && recorders instanceof RemoteRecorders) {
                if (recorders.state <= 0) {
                    fragment.uploadStatusView.showNotice(4, "胎心数据上传失败，点击重新上传", recorders);
                } else {
                    fragment.uploadStatusView.showText(4, "胎心数据上传成功，请等待医生审核");
                    fragment.uploadStatusView.showHomeInfo(fragment.homeInfo);
                }
            }
        } else if ("action_upload_fhr_progress".equals(intent.getAction())) {
            boolean isRemote = intent.getBooleanExtra("isRemote", false);
            if (isRemote) {
                int progress = intent.getIntExtra("data", 0);
                // The percent sign is appended to the argument rather than the format string, so
                // String.format never parses it; progress 45 puts 45% into the message.
                fragment.uploadStatusView.showText(4, String.format("胎心数据上传中（%s），请稍后", progress + "%"));
            }
        }
    }
}
