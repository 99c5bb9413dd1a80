/*
 * Handles a successful page of music for MusicFragment. It merges the data into the adapter and
 * ends the refresh. It lets pull-up load more only when a full page of ten arrived.
 */
package com.daltalix.fhrinstruments.music.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentResponseListener;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;

class PageCallback extends PullRefreshFragmentResponseListener<Result<MusicInfo>>{
    final  MusicFragment fragment;

    PageCallback(MusicFragment musicFragment) {
        super(musicFragment);
        fragment = musicFragment;
    }

    @Override
    public void onSuccess(final Result<MusicInfo> result) {
        fragment.checkEmpty(result);
       // Page 1 replaces the rows; later pages append.
       fragment.adapter.updateData(result.data, fragment.pageNo == 1);
       fragment.listView20.onRefreshComplete();

        // For example, 10 items turn on both directions, while 7 items mean the end was reached
        // and leave only pull-down.
        if (result.data.size()>=10){
            fragment.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        }else{
            fragment.getPullListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }

    }
}
