/*
 * Handles clicks on two views of the fetal monitor index screen and picks the next screen from one
 * FetalOrderIndex's flags and counts. A resultLayout click follows the real-time path: the service
 * must be open, inside its service time and have a positive remaining count. When all three hold,
 * FHRPrepareActivity_ opens in state 2 with the order's URLs and hospital id; otherwise a toast
 * appears. An orderLayout click follows the routine path: it opens MonitorListActivity_ in state 1
 * when the routine service is open with uses left, and FHRPrepareActivity_ otherwise.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.FetalOrderIndex;
import com.daltalix.fhrinstruments.monitor.activity.FHRPrepareActivity_;

class FetalActionClickListener implements android.view.View.OnClickListener {
    private FetalOrderIndex order;
    final FetalMoniterIndexActivity activity;

    public FetalActionClickListener(FetalMoniterIndexActivity activity, FetalOrderIndex order) {

        this.activity = activity;
        this.order = order;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.resultLayout:
                // The checks run in a fixed order, so the first failure decides the toast. For
                // example, realTimeIsOpen false with realTimeLeftCount 0 shows only the not-open
                // message.
                if (order.realTimeIsOpen) {
                    if (!order.realTimeIsTime) {
                        MyApp_.getInstance().showToast("当前不在服务时间哦");
                        break;
                    }

                    if (order.realTimeLeftCount > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("remoteUrl", order.remoteUrl);
                        bundle.putString("charBoxUrl", order.chatBoxUrl);
                        bundle.putString("leaveUrl", order.leaveUrl);
                        bundle.putString("hospitalId", order.hospitalId + "");
                        bundle.putInt("state", 2);
                        activity.startActivity(new Intent(activity, FHRPrepareActivity_.class).putExtras(bundle));
                    } else {
                        MyApp_.getInstance().showToast("您的服务次数用完了,先到医院购买服务吧");
                        break;
                    }

                } else {
                    MyApp_.getInstance().showToast("医院暂未开通服务哦");
                    break;
                }
                break;
            case R.id.orderLayout:
                Bundle bundle = new Bundle();

                // Any single failing condition takes this branch, including a null order. For
                // example, routineIsOpen true with routineLeftCount 0 still goes to
                // FHRPrepareActivity_ instead of the monitor list.
                if (order == null || !order.routineIsOpen || order.routineLeftCount <= 0) {
                    bundle.putInt("state", 0);
                    activity.startActivity(new Intent(activity, FHRPrepareActivity_.class));
                    break;
                } else {
                    bundle.putInt("state", 1);
                    bundle.putString("hospitalId", order.hospitalId + "");
                    activity.startActivity(new Intent(activity, MonitorListActivity_.class).putExtras(bundle));
                }
                break;

        }
    }
}
