/*
 * Backs a grid of FoodInfo rows with a list that callers may append to, replace or empty. Each
 * change calls notifyDataSetChanged so the grid redraws. Rows are ItemGridviewFood views, reused
 * whenever the grid hands one back.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.FoodInfo;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ItemGridviewFood;
import com.daltalix.fhrinstruments.widget.ItemGridviewFood_;

import java.util.ArrayList;

public class FoodGridAdapter extends BaseAdapter {

	Context context;
	ArrayList<FoodInfo> foods;

	@Override
	public Object getItem(int position) {
		return getFood(position);
	}

	public FoodGridAdapter(Context context, ArrayList<FoodInfo> foods) {
		this.context = context;
		this.foods = foods;
		// A null list becomes an empty one, so getCount and the mutators never meet null.
		if (this.foods == null) {
			this.foods = new ArrayList<FoodInfo>();
		}
	}

	@Override
	public int getCount() {
		return foods.size();
	}

	public FoodInfo getFood(int position) {
		// Yields null while the list is empty instead of indexing into it. On a non-empty list, an
		// out-of-range position still throws.
		return foods.size() == 0 ? null : foods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemGridviewFood item;
		if (convertView == null) {
			item = ItemGridviewFood_.build(context);
			convertView = item;
		} else {
			item = (ItemGridviewFood_) convertView;
		}
		// A row with no food keeps whatever content the reused view already shows.
		if (getFood(position) != null) {
			item.setView(getFood(position));
		}
		return convertView;
	}

	/**
	 * @param foods 适配器需要数据
	 * @param clearAll  是否清除原有的数据
	 */
	public void addFoods(ArrayList<FoodInfo> foods, boolean clearAll) {
		Logger.error(foods.size()+"====================");
		if (this.foods == null) {
			this.foods = new ArrayList<FoodInfo>();
		}
		// With clearAll false the new foods go after the existing ones. With true they replace
		// them.
		if (clearAll) {
			this.foods.clear();
		}
		this.foods.addAll(foods);
		notifyDataSetChanged();
	}

	public void clearFoods() {
		this.foods.clear();
		notifyDataSetChanged();
	}
}
