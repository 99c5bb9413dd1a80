/*
 * Opens the weight-entry screen for the tapped grid item, passing the activity's search mode as
 * "intent" along with the food id at that position, the meal type and the record id.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AddFoodItemClickListener implements AdapterView.OnItemClickListener {

	final AddFoodActivity activity;

	AddFoodItemClickListener(AddFoodActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.startActivity(new Intent(activity, WeightInputActivity_.class)
				.putExtra("intent", activity.searchMode)
				.putExtra("foodId",
						activity.foodGridAdapter.getFood(position).id)
				.putExtra("mealType", activity.mealType)
				.putExtra("dataId", activity.dataId));
	}

}
