/*
 * Handles a successful page load for CommentProblemListActivity2: page 1 replaces the list
 * contents, later pages append, then the adapter and the pull-to-refresh view are updated.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltalix.fhrinstruments.base.PullRefreshResponseListener;
import com.daltalix.fhrinstruments.bean.response.CommentProblemList;
import com.daltalix.fhrinstruments.bean.response.Result;

class CommentProblemListCallback extends PullRefreshResponseListener<Result<CommentProblemList>> {

    final CommentProblemListActivity2 activity5;


    /**
     * Constructor
     */
    CommentProblemListCallback(CommentProblemListActivity2 arch) {
        super(arch);
        activity5 = arch;
    }


    /**
     * Fills the list with the loaded page; pull-up loading stays on only for full pages
     */
    @Override
    public void onSuccess(Result<CommentProblemList> obj) {
        if (activity5.pageNo == 1) {
            activity5.problems.clear();
        }
        activity5.problems.addAll(obj.data);
        activity5.adapter.notifyDataSetChanged();
        activity5.listView5.onRefreshComplete();
        // A page under 10 items is treated as the last, so only pull-down refresh stays on. A page
        // of 7 items gives PULL_FROM_START, while exactly 10 keeps BOTH so another page can be
        // requested.
        if(obj.data.size() < 10) {
            this.activity5.getPullListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }else{
            this.activity5.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        }
    }
}
