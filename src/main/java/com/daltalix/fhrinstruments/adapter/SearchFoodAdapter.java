/*
 * Shows SearchFoodInfo search results as ItemSearchFood rows, reusing a recycled row and handing
 * it the result for its position. The caller's list, or an empty one when null, is kept by
 * reference and grown or replaced in place by updateData.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.SearchFoodInfo;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ItemSearchFood;
import com.daltalix.fhrinstruments.widget.ItemSearchFood_;

import java.util.ArrayList;
import java.util.List;

public class SearchFoodAdapter extends BaseAdapter {

    List<SearchFoodInfo> items;
    Context context;

    public SearchFoodAdapter(Context context, List<SearchFoodInfo> data) {
        this.context = context;
        this.items = data;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        // The constructor guarantees a non-null list, so no null check is needed here.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getFood(position);
    }

    public SearchFoodInfo getFood(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemSearchFood view;
        if (convertView == null) {
            view = ItemSearchFood_.create(context);
            convertView = view;
        } else {
            view = (ItemSearchFood_) convertView;
        }
        view.setView(getFood(position));
        return convertView;
    }

    /**
     * The incoming size is logged before anything else, so data must not be null. refresh true
     * clears the list first; false appends data after the current results.
     */
    public void updateData(ArrayList<SearchFoodInfo> data, boolean refresh) {
        Logger.error(data.size() + "====================");
        if (items == null) {
            items = new ArrayList<>();
        }
        if (refresh) {
            items.clear();
        }
        items.addAll(data);
        notifyDataSetChanged();
    }

}
