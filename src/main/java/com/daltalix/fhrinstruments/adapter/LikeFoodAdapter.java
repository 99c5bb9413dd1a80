/*
 * Lists FoodLimitInfo entries as ItemLikeFood rows from a list fixed at construction, reusing
 * recycled rows and rebinding them on each call.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.FoodLimitInfo;
import com.daltalix.fhrinstruments.widget.ItemLikeFood;
import com.daltalix.fhrinstruments.widget.ItemLikeFood_;

import java.util.ArrayList;
import java.util.List;

public class LikeFoodAdapter extends BaseAdapter {

    Context context;
    List<FoodLimitInfo> limits;

    @Override
    public Object getItem(int position) {
        return getLimit(position);
    }

    public LikeFoodAdapter(Context context, List<FoodLimitInfo> limits) {
        this.context = context;
        this.limits = limits;
        // A null list becomes empty, so the count is zero.
        if (this.limits == null) {
            this.limits = new ArrayList<FoodLimitInfo>();
        }
    }

    @Override
    public int getCount() {
        return limits.size();
    }

    public FoodLimitInfo getLimit(int position) {
        // Returns null for an empty list instead of throwing. A non-empty list still needs a valid
        // position.
        return limits.size() == 0 ? null : limits.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemLikeFood item;
        if (convertView == null) {
            item = ItemLikeFood_.build(context);
            convertView = item;
        } else {
            // A recycled row is cast to the built subclass type.
            item = (ItemLikeFood_) convertView;
        }
        // When no entry comes back, the row is left as it was.
        if (getLimit(position) != null) {
            item.setView(getLimit(position));
        }
        return convertView;
    }
}
