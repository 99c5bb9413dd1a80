/*
 * Shows WeightNewInfo weight history entries as ItemNewWeightHistory rows, reusing a recycled row
 * and passing it the entry for its position. The caller's list, or an empty one when null, is kept
 * by reference. updateData and removeItem change it in place and refresh the list view.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.WeightNewInfo;
import com.daltalix.fhrinstruments.widget.viewgroup.ItemNewWeightHistory;
import com.daltalix.fhrinstruments.widget.viewgroup.ItemNewWeightHistory_;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入体重历史记录Adapter
 */

public class WeightHistoryAdapter extends BaseAdapter {

    private List<WeightNewInfo> items;
    private Context context;

    public WeightHistoryAdapter(Context context, List<WeightNewInfo> items) {
        this.context = context;
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    public WeightNewInfo getEntry(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemNewWeightHistory item;
        if (convertView == null) {
            item = ItemNewWeightHistory_.create(context);
            convertView = item;
        } else {
            // The cast targets ItemNewWeightHistory, so a recycled row of that type or any
            // subclass is accepted.
            item = (ItemNewWeightHistory) convertView;
        }

        WeightNewInfo type = getEntry(position);
        item.setViews(type);

        return convertView;
    }

    /**
     * Only refreshMode 1 clears the list first; any other value, e.g. 0 or 2, appends data after
     * the current entries. data must not be null.
     */
    public void updateData(List<WeightNewInfo> data, int refreshMode) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (refreshMode == 1) {
            items.clear();
        }
        items.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Later entries shift down one position after the removal.
     */
    public void removeItem(int positon) {
        if (items != null) {
            items.remove(positon);
            notifyDataSetChanged();
        }
    }
}
