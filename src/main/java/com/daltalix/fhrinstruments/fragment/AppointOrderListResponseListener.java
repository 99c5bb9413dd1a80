/*
 * Handles a successful page of appointment orders: it checks for the empty state, passes the data
 * to the adapter, ends the pull-to-refresh and sets whether more pages can be pulled.
 */
package com.daltalix.fhrinstruments.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentResponseListener;
import com.daltalix.fhrinstruments.bean.response.AppointOrder;
import com.daltalix.fhrinstruments.bean.response.Result;

class AppointOrderListResponseListener extends PullRefreshFragmentResponseListener<Result<AppointOrder>> {
    final AppointOrderListFragment orderListFragment;

    AppointOrderListResponseListener(AppointOrderListFragment f) {
        super(f);
        orderListFragment = f;
    }

    @Override
    public void onSuccess(Result<AppointOrder> response) {
        orderListFragment.checkEmpty(response);
        // The second argument is true only for page 1, letting the adapter tell a first page from
        // a later one.
        orderListFragment.adapter.updateData(response.data, orderListFragment.pageNo == 1);
        orderListFragment.refreshListView.onRefreshComplete();
        // A page of 10 or more items may have a successor, so pulling from the end is enabled; a
        // shorter page is taken as the last, leaving only pull from the start.
        if (response.data.size() >= 10)
            orderListFragment.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        else
            orderListFragment.getPullListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);

    }
}
