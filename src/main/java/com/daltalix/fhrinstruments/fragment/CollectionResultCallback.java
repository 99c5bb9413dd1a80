/*
 * Success callback for one page of collected doctors, run after
 * PullRefreshFragmentResponseListener's common handling.
 */
package com.daltalix.fhrinstruments.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentResponseListener;
import com.daltalix.fhrinstruments.bean.response.CollectionDocInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class CollectionResultCallback extends PullRefreshFragmentResponseListener<Result<CollectionDocInfo>> {
    /**
     * Kept with the concrete CollectionFragment type so its own fields can be reached; the base
     * class gets the same object.
     */
    final CollectionFragment fragment2;

    CollectionResultCallback(CollectionFragment fragment) {
        super(fragment);
        this.fragment2 = fragment;
    }

    public void onSuccess(Result<CollectionDocInfo> result) {
        this.fragment2.checkEmpty(result);
        // The flag passed to addDocs is true only for page 1.
        this.fragment2.listAdapter.addDocs(result.data, this.fragment2.pageNo == 1);
        this.fragment2.refreshListView.onRefreshComplete();
        // A full page of 10 or more items enables pull-up loading of the next page. Fewer items
        // means the last page: for example, 7 items leaves only pull-down refresh.
        if (result.data.size() >= 10) {
            this.fragment2.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            this.fragment2.getPullListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }

    }
}
