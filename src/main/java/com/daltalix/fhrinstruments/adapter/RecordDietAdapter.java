/*
 * Shows the recorded foods for one meal in ItemRecordDiet rows, binding each food together with
 * the adapter's current meal type. Each row is tagged with its position as a string and given the
 * shared click listener, so the listener can parse the tag to find the food. setMealType changes
 * the type for all rows and redraws them.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.request.RecordFood;
import com.daltalix.fhrinstruments.widget.ItemRecordDiet;
import com.daltalix.fhrinstruments.widget.ItemRecordDiet_;

import java.util.ArrayList;
import java.util.List;

public class RecordDietAdapter extends BaseAdapter{

	Context context;
	List<RecordFood> foods;
	private int mealType;
	View.OnClickListener clickListener;
	
	public RecordDietAdapter(Context context, List<RecordFood> foods, int mealType, View.OnClickListener clickListener) {
		this.context = context;
		this.foods = foods;
		this.mealType = mealType;
		this.clickListener = clickListener;
		if(this.foods == null){
			this.foods = new ArrayList<RecordFood>();
		}
	}
	
	@Override
	public int getCount() {
		return foods.size();
	}

	@Override
	public Object getItem(int position) {
		return getFood(position);
	}

	public RecordFood getFood(int position){
		return foods.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemRecordDiet diet;
		if(convertView == null){
			diet = ItemRecordDiet_.build(context);
			convertView = diet;
		}else{
			diet = (ItemRecordDiet_) convertView;
		}

		diet.bindRecord(getFood(position), mealType);
		// The tag is set on every bind because a recycled row keeps the tag of the position it
		// showed earlier.
		diet.setTagForTv(position + "");
		diet.setMyOnClickListener(clickListener);
		return convertView;
	}
	public void setMealType(int mealType) {
		this.mealType = mealType;
		notifyDataSetChanged();
	}
	

}
