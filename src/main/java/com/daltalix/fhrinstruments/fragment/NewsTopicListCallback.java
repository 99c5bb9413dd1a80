/*
 * On a successful topic news load, fills NewsTopicListFragment's header with the topic and its
 * adapter with the news. It then ends the refresh and sets the pull mode from the page size.
 */
package com.daltalix.fhrinstruments.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentResponseListener;
import com.daltalix.fhrinstruments.bean.response.NewsTopicListInfo;
import com.daltalix.fhrinstruments.bean.response.ResultNews;
import com.daltalix.fhrinstruments.widget.ErrorType;

class NewsTopicListCallback extends PullRefreshFragmentResponseListener<ResultNews<NewsTopicListInfo>> {
    final NewsTopicListFragment listFragment;

    NewsTopicListCallback(NewsTopicListFragment fragment) {
        super(fragment);
        this.listFragment = fragment;
    }

    @Override
    public void onSuccess(ResultNews<NewsTopicListInfo> result) {
        // An empty first page shows the no-data view, yet the header is still bound and the
        // refresh still completes.
        if (result.data.dataList != null && result.data.dataList.isEmpty()
                && listFragment.pageNo == 1) {
            listFragment.showErrorView(ErrorType.NoData);
        }
        listFragment.headerView.bindTopic(result.data.topic, true);
        if (result.data.dataList != null)
            listFragment.adapter.updateNews(result.data.dataList, listFragment.pageNo == 1);
        listFragment.getPullListView().onRefreshComplete();
        if (result.data.dataList != null && result.data.dataList.size() >= 10) {
            listFragment.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            listFragment.getPullListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
