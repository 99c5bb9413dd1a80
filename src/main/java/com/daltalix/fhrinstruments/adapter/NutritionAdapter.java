/*
 * Shows nutrient element entries in ItemNutrientElements rows, one row per NutritionInfo in a list
 * fixed at construction; a null list becomes an empty one. Recycled rows are reused and bound to
 * the entry at their position.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.NutritionInfo;
import com.daltalix.fhrinstruments.widget.ItemNutrientElements;
import com.daltalix.fhrinstruments.widget.ItemNutrientElements_;

import java.util.ArrayList;
import java.util.List;

public class NutritionAdapter extends BaseAdapter{

	
	Context context;
	List<NutritionInfo> nutritions;
	
	public NutritionAdapter(Context context,
			List<NutritionInfo> nutritions) {
		this.context = context;
		this.nutritions = nutritions;
		if(this.nutritions == null){
			this.nutritions = new ArrayList<NutritionInfo>();
		}
	}

	@Override
	public int getCount() {
		return nutritions.size();
	}

	@Override
	public Object getItem(int position) {
		return getNutrition(position);
	}

	public NutritionInfo getNutrition(int position){
		// An empty list yields null instead of throwing, but any other out-of-range position still
		// throws from List.get.
		return nutritions.size() == 0 ? null : nutritions.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemNutrientElements elements;
		if(convertView == null){
			elements = ItemNutrientElements_.build(context);
			convertView = elements;
		}else{
			// The cast is to the generated ItemNutrientElements_ class, the type that build is
			// used to create here.
			elements = (ItemNutrientElements_) convertView;
		}
		
		if(getNutrition(position) != null){
			elements.setView(getNutrition(position));
		}
		return convertView;
	}

}
