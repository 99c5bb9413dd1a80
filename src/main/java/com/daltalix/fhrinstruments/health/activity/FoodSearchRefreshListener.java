/*
 * Pull-to-refresh handler for the food search list: pulling down reloads page one and pulling up
 * requests the next page, both with the current keyword; SearchResultCallback later reads the same
 * pageNumber.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FoodSearchRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final FoodSearchActivity activity;

	FoodSearchRefreshListener(FoodSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.pageNumber = 1;
		activity.searchFood(activity.keyword);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.pageNumber += 1;
		activity.searchFood(activity.keyword);
	}

}
