/*
 * Applies one page of news after a pull-to-refresh request. On page 1 it shows or hides the focus
 * image header. It then passes the page's news rows to the adapter, telling it whether this is
 * page 1, stops the refresh spinner and sets the pull mode from the row count.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentResponseListener;
import com.daltalix.fhrinstruments.bean.response.NewsListInfo;
import com.daltalix.fhrinstruments.bean.response.ResultNews;

class NewsRefreshListener extends
        PullRefreshFragmentResponseListener<ResultNews<NewsListInfo>> {
    final FragmentNews fragment;

    NewsRefreshListener(FragmentNews f) {
        super(f);
        fragment = f;
    }

    @Override
    public void onSuccess(ResultNews<NewsListInfo> t) {
        // The focus image header is hidden only when page 1 has none; later pages leave it
        // as page 1 set it.
        if (t.data.fouceImgs.isEmpty() && fragment.pageNo == 1) {
            fragment.headerView.setVisibility(View.GONE);
        } else if (fragment.pageNo == 1) {
            fragment.headerView.setVisibility(View.VISIBLE);
            fragment.headerView.setViews(t.data.fouceImgs);
        }

        fragment.adapter.updateNews(t.data.dataList, fragment.pageNo == 1);
        fragment.refreshList.onRefreshComplete();

        // At least 10 rows enables pulling from the end to fetch the next page. A page of 4 rows,
        // for example, leaves pull from the start only.
        if (t.data.dataList.size() >= 10) {
            fragment.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            fragment.getPullListView().setMode(
                    PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
