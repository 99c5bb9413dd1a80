/*
 * Caches one row's name and pinyin views so CityListAdapter can refill a recycled row without
 * searching it again.
 */
package com.daltalix.fhrinstruments.activity;

import android.widget.TextView;

class CityViewHolder {
	final ChooseProvinceActivity activity;
	TextView nameView;
	TextView pinyinView;

	CityViewHolder(ChooseProvinceActivity chooseProvinceActivity) {
		this.activity = chooseProvinceActivity;
	}
}
