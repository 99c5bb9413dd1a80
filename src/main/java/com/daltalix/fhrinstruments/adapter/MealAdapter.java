/*
 * Shows MealInfo records as ItemTodayDiet rows. Each row gets the meal type and day index fixed at
 * construction, plus one shared click listener. A null list becomes an empty one, so getCount
 * needs no null check.
 */
package com.daltalix.fhrinstruments.adapter;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.MealInfo;
import com.daltalix.fhrinstruments.widget.ItemTodayDiet;
import com.daltalix.fhrinstruments.widget.ItemTodayDiet_;

import java.util.ArrayList;
import java.util.List;

public class MealAdapter extends BaseAdapter {

    List<MealInfo> meals;
    Context context;
    private int dayIndex;
    private int mealType;
    View.OnClickListener clickListener;

    public MealAdapter(Context context, List<MealInfo> list, int mealType, int dayIndex, View.OnClickListener clickListener) {
        this.context = context;
        this.meals = list;
        this.mealType = mealType;
        this.clickListener = clickListener;
        this.dayIndex = dayIndex;
        if (this.meals == null) {
            this.meals = new ArrayList<>();

        }
    }

    @Override
    public int getCount() {
        return meals.size();
    }

    @Override
    public Object getItem(int position) {
        return getMeal(position);
    }

    public MealInfo getMeal(int position) {
        return meals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemTodayDiet itemTodayDiet;
        // A recycled row is reused only if it holds a tag under the key R.drawable.ic_launcher +
        // position, a key that differs for each position; otherwise a new ItemTodayDiet is built
        // and the recycled view is dropped.
        if (convertView == null || convertView.getTag(R.drawable.ic_launcher + position) == null) {
            itemTodayDiet = ItemTodayDiet_.create(context);
            convertView = itemTodayDiet;
        } else {
            itemTodayDiet = (ItemTodayDiet_) (convertView);
        }
        itemTodayDiet.bindMeal(getMeal(position), mealType, dayIndex);
        // The position is handed over as a String, e.g. "3" for the fourth meal.
        itemTodayDiet.setTagForTv("" + position);
        itemTodayDiet.setMyOnClickListener(clickListener);

        return convertView;
    }
}
