/*
 * On a successful topic page load, hands the topics to NewsTopicFragment's adapter, passing true
 * only for page 1. It then ends the pull-to-refresh and sets how the list may be pulled.
 */
package com.daltalix.fhrinstruments.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentResponseListener;
import com.daltalix.fhrinstruments.bean.response.NewsTopicInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class NewsTopicCallback extends PullRefreshFragmentResponseListener<Result<NewsTopicInfo>> {
    final NewsTopicFragment topicFragment;

    NewsTopicCallback(NewsTopicFragment fragment) {
        super(fragment);
        this.topicFragment = fragment;
    }

    @Override
    public void onSuccess(Result<NewsTopicInfo> result) {
        topicFragment.adapter.updateTopics(result.data, topicFragment.pageNo == 1);
        topicFragment.getPullListView().onRefreshComplete();
        // Ten or more results keep pulling from the bottom on for another page; 7 results allow
        // only a pull from the top.
        if (result.data.size() >= 10) {
            topicFragment.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            topicFragment.getPullListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
