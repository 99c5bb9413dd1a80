/*
 * Handles a food search response: on msg 1 it shows the content, updates the adapter (the flag is
 * true only on page one), ends the refresh and enables pull-up only after a full page.
 */
package com.daltalix.fhrinstruments.health.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltalix.fhrinstruments.base.PullRefreshResponseListener;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.SearchFoodInfo;

class SearchResultCallback extends PullRefreshResponseListener<Result<SearchFoodInfo>> {

	final FoodSearchActivity activity;

	SearchResultCallback(FoodSearchActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Result<SearchFoodInfo> result) {
		if (result.msg == 1) {
			activity.showContent();
			activity.searchResultAdapter.updateData(result.data,
					activity.pageNumber == 1 ? true : false);
			activity.finishRefresh();
			// For example, with pageSize 20, 20 results allow loading page two, while 7 results
			// allow only pull-down.
			if (result.data.size() >= activity.pageSize) {
				activity.searchResultList.setMode(PullToRefreshBase.Mode.BOTH);
			}
			else {
				activity.searchResultList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
		}

	}

}
