/*
 * Loads a page of system messages into ReplyMessageFragment. After checkEmpty, the data joins
 * systemMessages and systemAdapter, and the refresh indicator stops.
 */
package com.daltalix.fhrinstruments.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentResponseListener;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.SystemMessage;

class ReplySystemMessageResultListener extends PullRefreshFragmentResponseListener<Result<SystemMessage>> {
    final private ReplyMessageFragment fragment11;

    ReplySystemMessageResultListener(ReplyMessageFragment fragment) {
        super(fragment);
        fragment11 = fragment;
    }

    @Override
    public void onSuccess(Result<SystemMessage> result) {
        fragment11.checkEmpty(result);
        fragment11.systemMessages.addAll(result.data);
        // The second argument is true only when page is 1.
        fragment11.systemAdapter.updateData(result.data, fragment11.page == 1);
        fragment11.refreshListView.onRefreshComplete();
        // 10 or more items keep both pull directions enabled for another page; fewer leave only
        // pull-from-start.
        if (result.data.size() >= 10) {
            fragment11.getPullListView().setMode(Mode.BOTH);
        } else {
            fragment11.getPullListView().setMode(Mode.PULL_FROM_START);
        }
    }
}
