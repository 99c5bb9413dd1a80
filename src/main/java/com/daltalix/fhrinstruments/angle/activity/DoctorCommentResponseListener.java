/*
 * Fills the doctor comment list from a paged server response, resets the list on page 1, and
 * switches pull-up paging on or off by page size. It also shows a no-data view when the first page
 * comes back empty.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.daltalix.fhrinstruments.base.PullRefreshResponseListener;
import com.daltalix.fhrinstruments.bean.response.CommentsInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.widget.ErrorType;

class DoctorCommentResponseListener extends PullRefreshResponseListener<Result<CommentsInfo>>{
	final DoctorCommentListActivity commentActivity;
	
	DoctorCommentResponseListener(DoctorCommentListActivity activity, boolean showProgress) {
		super(activity, showProgress);
		this.commentActivity = activity;
	}

	@Override
	public void onSuccess(Result<CommentsInfo> data) {
		
		// pageNo == 1 is passed as the reset flag, so pageNo must already match the
		// request when this arrives.
		commentActivity.adapter.addComments(data.data, commentActivity.pageNo == 1);
		commentActivity.refreshListView.onRefreshComplete();
		// A page of 10 or more comments turns on pull-up loading of the next page. A shorter page
		// is treated as the last one, so only pull-down refresh stays enabled.
		if (data.data.size() >= 10) {
			commentActivity.getPullListView().setMode(Mode.BOTH);
		} else {
			commentActivity.getPullListView().setMode(Mode.PULL_FROM_START);
		}
		// An empty later page leaves the list as it is. Only an empty first page shows the no-data
		// view.
		if (data.data.size() == 0 && commentActivity.pageNo == 1) {
			// The error view is built once, then added full-size to contentFrame. Later empty
			// first pages make the same view visible again instead of adding a second one.
			if(commentActivity.emptyView==null){
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				commentActivity.emptyView = commentActivity.createErrorView(ErrorType.NoData);
				commentActivity.contentFrame.addView(commentActivity.emptyView, params);
			}else{
				commentActivity.emptyView.setVisibility(View.VISIBLE);
			}
		}
	}
	
}
