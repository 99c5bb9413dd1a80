/*
 * Second search click listener; it hands the clicked view to the activity's onSearchClick handler.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

class FoodSearchClickAction2 implements View.OnClickListener {
	
	final FoodSearchActivity_ activity; // 搜索
	

	FoodSearchClickAction2(FoodSearchActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSearchClick(v);
	}
	
}
