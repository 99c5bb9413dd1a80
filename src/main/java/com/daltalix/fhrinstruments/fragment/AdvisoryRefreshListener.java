/*
 * Applies one page of advisory results after a pull-to-refresh request. For page 1 it first
 * chooses between the empty view and the list. It then passes the rows to the adapter, telling it
 * whether this is page 1, stops the refresh spinner and sets the pull mode from the page size.
 */
package com.daltalix.fhrinstruments.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentResponseListener;
import com.daltalix.fhrinstruments.bean.response.AdvisoryListInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class AdvisoryRefreshListener extends
        PullRefreshFragmentResponseListener<Result<AdvisoryListInfo>> {
    final FreeAdvisoryListFragment fragment;

    AdvisoryRefreshListener(FreeAdvisoryListFragment f) {
        super(f);
        fragment = f;
    }

    @Override
    public void onSuccess(Result<AdvisoryListInfo> t) {
        if (fragment.pageNo == 1) {
            if (t.data.isEmpty()) {
                fragment.showEmptyView();
            } else {
                fragment.showListView();
            }
        }
        fragment.advisoryAdapter.updateData(t.data, fragment.pageNo == 1);
        fragment.refreshList.onRefreshComplete();

        // A page of 10 or more rows enables pulling from the end to load more. A page of 7 rows,
        // for example, leaves pull from the start only.
        if (t.data.size() >= 10) {
            fragment.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            fragment.getPullListView().setMode(
                    PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
