/*
 * Handles a tap on a suggestion: it shows the content view, passes the search input and "close" to
 * showSoftInput, then searches from page one with the suggestion's name and saves it as history.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;
import android.widget.AdapterView;

class FoodSearchSuggestClickListener implements AdapterView.OnItemClickListener {

	final FoodSearchActivity activity;

	FoodSearchSuggestClickListener(FoodSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.showContent();
		FoodSearchActivity.showSoftInput(activity.searchInput, "close");
		activity.keyword = activity.limitAdapter.getLimit(position).name;
		activity.pageNumber = 1;
		activity.searchFood(activity.keyword);
		activity.saveHistory(activity.keyword);
	}

}
