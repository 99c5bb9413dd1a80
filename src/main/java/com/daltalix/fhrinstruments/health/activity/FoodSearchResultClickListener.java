/*
 * Opens the weight-entry screen for a tapped search result, passing the activity's intentType as
 * "intent", the result's food id, the meal type and the record id.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.SearchFoodInfo;

class FoodSearchResultClickListener implements AdapterView.OnItemClickListener {

	final FoodSearchActivity activity;

	FoodSearchResultClickListener(FoodSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 列表带有下拉头部，位置减一
		SearchFoodInfo sfi = activity.searchResultAdapter.getFood(position - 1);
		// In WeightInputActivity the "intent" extra decides whether the saved row is created
		// (value 1) or updated.
		activity.startActivity(new Intent(activity, WeightInputActivity_.class)
				.putExtra("intent", activity.intentType)
				.putExtra("foodId", sfi.id).putExtra("mealType", activity.mealType)
				.putExtra("dataId", activity.dataId));
	}

}
