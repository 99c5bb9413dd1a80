/*
 * Applies one page of channel news to the health video list after a refresh or load-more response,
 * then sets the pull mode from the page size.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltalix.fhrinstruments.base.PullRefreshResponseListener;
import com.daltalix.fhrinstruments.bean.response.HomeChannelNews;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.Logger;

class HealthVideoResponseListener extends PullRefreshResponseListener<Result<HomeChannelNews.ChannelNews>> {
    final HealthVideoActivity videoActivity;

    HealthVideoResponseListener(HealthVideoActivity activity, boolean isLoad) {
        super(activity, isLoad);
        this.videoActivity = activity;
    }

    @Override
    public void onSuccess(Result<HomeChannelNews.ChannelNews> result) {

        try {
            // pageNo == 1 tells the adapter this is the first page. If channelId does not parse as
            // an int, the exception is logged and both the refresh completion and the mode change
            // below are skipped.
            videoActivity.adapter.updateNews(result.data, videoActivity.pageNo == 1, Integer.parseInt(videoActivity.channelId));
            videoActivity.getPullListView().onRefreshComplete();
            // A page of 10 or more items allows pulling from the end to load more. A shorter page
            // is treated as the last one, so only pull-down refresh stays.
            if(result.data.size() >=10 ){
                videoActivity.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
            }else{
                videoActivity.getPullListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);

            }
        } catch (Exception e) {
            Logger.error("转换异常", e);
        }
    }
}
