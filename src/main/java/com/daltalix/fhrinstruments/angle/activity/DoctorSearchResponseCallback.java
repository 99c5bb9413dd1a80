/*
 * Applies a paged doctor search response to the result list, list visibility and pull modes. It
 * reads the activity's pageNo to decide whether this is a new search.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.daltalix.fhrinstruments.base.PullRefreshResponseListener;
import com.daltalix.fhrinstruments.bean.response.DoctorInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class DoctorSearchResponseCallback extends PullRefreshResponseListener<Result<DoctorInfo>>{
	final DoctorSearchList searchActivity;
	
	DoctorSearchResponseCallback(DoctorSearchList activity, boolean showProgress) {
		super(activity, showProgress);
		this.searchActivity = activity;
	}

	@Override
	public void onSuccess(Result<DoctorInfo> data) {
		// Only a first page decides visibility. If a new search returns 0 doctors the list is
		// hidden, and later empty pages do not hide results already shown.
		if (searchActivity.pageNo == 1) {
			if (data.data.size() > 0) {
				searchActivity.setListVisible(true);
			} else {
				searchActivity.setListVisible(false);
			}
		}
		// Reading pageNo == 1 as the reset flag means pageNo must still match the request when the
		// response arrives.
		searchActivity.searchAdapter.addDoctors(data.data, searchActivity.pageNo == 1);
		searchActivity.refreshListView.onRefreshComplete();
		// Ten or more results enable pull-up for the next page. Fewer mean the end was reached, so
		// only pull-down refresh is allowed.
		if (data.data.size() >= 10) {
			searchActivity.getPullListView().setMode(Mode.BOTH);
		} else {
			searchActivity.getPullListView().setMode(Mode.PULL_FROM_START);
		}
	}
	
}
