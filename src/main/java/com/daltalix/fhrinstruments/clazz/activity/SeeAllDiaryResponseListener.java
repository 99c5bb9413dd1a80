/*
 * Adds one page of diaries to the full diary list after a refresh or load-more response, then sets
 * the pull mode from the page size.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltalix.fhrinstruments.base.PullRefreshResponseListener;
import com.daltalix.fhrinstruments.bean.response.DiaryInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.Logger;

class SeeAllDiaryResponseListener extends PullRefreshResponseListener<Result<DiaryInfo>> {
    final SeeAllDiaryActivity diaryActivity;

    SeeAllDiaryResponseListener(SeeAllDiaryActivity activity, boolean isLoad) {
        super(activity, isLoad);
        this.diaryActivity = activity;
    }

    @Override
    public void onSuccess(Result<DiaryInfo> result) {
        // pageNo == 1 marks the first page for the adapter.
        diaryActivity.diaryAdapter.appendDiaries(result.data, diaryActivity.pageNo == 1);
        diaryActivity.pullToRefreshList.onRefreshComplete();
        Logger.debug("result.data.size()--->" + result.data.size());
        // 10 or more entries enable load-more from the end. Fewer leave only pull-down refresh, so
        // a page of 7, for example, ends paging.
        if(result.data.size() >=10 ){
            diaryActivity.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        }else{
            diaryActivity.getPullListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
