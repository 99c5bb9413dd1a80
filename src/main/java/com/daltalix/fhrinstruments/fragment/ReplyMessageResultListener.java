/*
 * Handles a page of reply messages for ReplyMessageFragment. The data joins replyMessages and the
 * adapter, the refresh indicator stops, and the page size decides whether more can be loaded.
 */
package com.daltalix.fhrinstruments.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentResponseListener;
import com.daltalix.fhrinstruments.bean.response.ReplyMessage;
import com.daltalix.fhrinstruments.bean.response.Result;

import java.util.ArrayList;

class ReplyMessageResultListener extends PullRefreshFragmentResponseListener<Result<ReplyMessage>> {
    final private ReplyMessageFragment fragment12;

    ReplyMessageResultListener(ReplyMessageFragment fragment) {
        super(fragment);
        fragment12 = fragment;
    }

    @Override
    public void onSuccess(Result<ReplyMessage> result) {
        fragment12.checkEmpty(result);
        ArrayList messages = result.data;
        fragment12.replyMessages.addAll(messages);
        // The second argument is true only when pageNo is 1.
        fragment12.replyAdapter.updateReplies(result.data, fragment12.pageNo == 1);
        fragment12.refreshListView.onRefreshComplete();
        // A full page of 10 or more items enables pulling from the end for the next page. Fewer,
        // say 7, leaves only pull-from-start refresh.
        if (result.data.size() >= 10) {
            fragment12.getPullListView().setMode(Mode.BOTH);
        } else {
            fragment12.getPullListView().setMode(Mode.PULL_FROM_START);
        }
    }
}
