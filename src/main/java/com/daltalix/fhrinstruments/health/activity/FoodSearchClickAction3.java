/*
 * Third search click listener; it forwards the clicked view to the activity's onSearchClick
 * handler.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

class FoodSearchClickAction3 implements View.OnClickListener {
	
	final FoodSearchActivity_ activity; // 搜索
	

	FoodSearchClickAction3(FoodSearchActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSearchClick(v);
	}
	
}
