/*
 * Handles the answer for one page of food history. It always stops the pull-to-refresh spinner.
 * Only on success does it advance the activity's page counter, choose whether further pages can be
 * pulled, and append the page to the adapter.
 */
package com.daltalix.fhrinstruments.health.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltalix.fhrinstruments.base.PullRefreshResponseListener;
import com.daltalix.fhrinstruments.bean.response.FoodHistoryInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class FoodHistoryLoadCallback extends PullRefreshResponseListener<Result<FoodHistoryInfo>> {
    final FoodHistoryActivity activity;

    FoodHistoryLoadCallback(FoodHistoryActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Result<FoodHistoryInfo> result) {
        activity.getPullListView().onRefreshComplete();
        // A msg other than 1 counts as failure and leaves the list and the pull mode unchanged.
        if (result.msg != 1)
            return;
        // The page counter advances only with a page shown, so a failed page is asked for again.
        activity.pageNo++;
        // A page with fewer than 10 entries is taken as the last one. For example, 7 entries
        // disable pulling, while 10 keep pull-from-end on.
        if (result.data.size() < 10)
            activity.listView12.setMode(PullToRefreshBase.Mode.DISABLED);
        else
            activity.listView12.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        activity.adapter.appendHistory(result.data);
    }
}
