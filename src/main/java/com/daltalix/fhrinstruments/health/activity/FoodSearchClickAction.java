/*
 * Click listener that passes the clicked view to the search activity's onSearchClick handler.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.view.View;

class FoodSearchClickAction implements View.OnClickListener {
	final FoodSearchActivity_ activity; // 搜索
	

	FoodSearchClickAction(FoodSearchActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSearchClick(v);
	}
}
