/*
 * Receives the order list response for RoutineMonitorActivity and stores the list on the activity.
 * It then switches between showing the adapter's rows and showing the empty-state views. It writes
 * straight into the activity's package-private fields orders, emptyLayout, emptyText, emptyButton
 * and adapter.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.view.View;

import com.daltalix.fhrinstruments.base.PullRefreshResponseListener2;
import com.daltalix.fhrinstruments.bean.response.OrderListInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class OrderListCallback extends PullRefreshResponseListener2<Result<OrderListInfo>> {
    OrderListCallback(RoutineMonitorActivity activity, boolean loadMore) {
        super(activity, loadMore);
        activity3 = activity;
    }

    final RoutineMonitorActivity activity3;
    @Override
    public void handleData(Result<OrderListInfo> result) {
        activity3.cancelLoading();
        activity3.orders = result.data;
        // With one or more orders, the empty views are hidden and the adapter's data is replaced.
        // With zero orders, only the empty layout and text are shown. emptyButton stays hidden in
        // both cases.
        if (activity3.orders.size() > 0){
            activity3.emptyLayout.setVisibility(View.GONE);
            activity3.emptyText.setVisibility(View.GONE);
            activity3.emptyButton.setVisibility(View.GONE);
            activity3.adapter.replaceData(activity3.orders);
        }else{
            activity3.emptyLayout.setVisibility(View.VISIBLE);
            activity3.emptyText.setVisibility(View.VISIBLE);
            activity3.emptyButton.setVisibility(View.GONE);
        }
    }

}
