package com.daltalix.fhrinstruments.health.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * While a food name is typed, the foods whose names match it are offered; an emptied box goes
 * back to the search history.
 */
class SearchTextWatcher implements TextWatcher {

	final FoodSearchActivity activity;

	SearchTextWatcher(FoodSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = s.toString().trim();
		if (text.length() == 0) {
			activity.limitList.setVisibility(View.GONE);
			activity.showHistory();
		} else {
			activity.foodService.searchFoodLimit(text);
		}
	}
}
