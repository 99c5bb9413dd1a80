/*
 * Applies a news search reply. When search is 1, it shows or hides the list depending on whether
 * results came back. It then hands the data to the search adapter, ends the refresh, and picks the
 * pull mode from the page size.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import com.daltalix.fhrinstruments.base.PullRefreshResponseListener;
import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

/**
 * 新闻搜索结果
 */
class NewsSearchResponseListener extends PullRefreshResponseListener<Result<NewsInfo>>
{

    final NewsSearchActivity activity;

    NewsSearchResponseListener(NewsSearchActivity activity, boolean flag)
    {
        super(activity, flag);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Result<NewsInfo> result)
    {
        boolean flag = true;
        if (activity.search == 1)
        {
            if (result.data.size() > 0)
                activity.setListVisible(true);
            else
            {
                activity.setListVisible(false);
            }
        }
        // flag ends up equal to search == 1 and is passed as the second argument to updateNews.
        if (activity.search != 1)
            flag = false;
        activity.searchAdapter.updateNews(result.data, flag);
        activity.initViews.onRefreshComplete();
        // A full page of 10 or more enables pulling from both ends; for example, 7 results allow
        // pulling from the start only.
        if (result.data.size() >= 10)
            activity.getPullRefreshView().setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        else
            activity.getPullRefreshView().setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
