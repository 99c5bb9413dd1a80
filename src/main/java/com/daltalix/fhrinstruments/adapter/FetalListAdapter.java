/*
 * Backs a list of fetal movement records, passing each record and its position to a generated item
 * view. Loading a first page, or resetting, clears the list and puts one shared blank placeholder
 * at index 0, so real records then start at position 1. Later pages are appended after the current
 * items. Every change calls notifyDataSetChanged.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.FetalListInfo;
import com.daltalix.fhrinstruments.widget.Item_FetalMoveMent_View;
import com.daltalix.fhrinstruments.widget.Item_FetalMoveMent_View_;

import java.util.ArrayList;
import java.util.List;

public class FetalListAdapter extends BaseAdapter {

    private Context context;
    private List<FetalListInfo> items;
    /**
     * A single blank instance, reused as the placeholder each time the list is cleared.
     */
    private FetalListInfo emptyItem;

    public FetalListAdapter(Context context, List<FetalListInfo> list) {
        this.context = context;
        this.items = list;
        if (this.items == null) {
            this.items = new ArrayList<FetalListInfo>();
        }
        emptyItem = new FetalListInfo();
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getFetalItem(position);
    }

    public FetalListInfo getFetalItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item_FetalMoveMent_View view;
        if (convertView == null) {
            // Built through the generated subclass, and recycled rows are cast back to that
            // subclass.
            view = Item_FetalMoveMent_View_.create(context);
            convertView = view;
        } else {
            view = (Item_FetalMoveMent_View_) convertView;
        }
        view.setFetalInfo(getFetalItem(position), position);
        return convertView;
    }

    public void addItems(List<FetalListInfo> list, boolean first) {
        if (this.items == null) {
            this.items = new ArrayList<FetalListInfo>();
        }
        if (first) {
            items.clear();
            items.add(emptyItem);
        }
        // The list argument must not be null. When first is false, its records are appended after
        // whatever is already shown.
        items.addAll(list);
        notifyDataSetChanged();
    }


    public void resetItems() {
        if (this.items == null) {
            this.items = new ArrayList<FetalListInfo>();
        }
        items.clear();
        items.add(emptyItem);
        notifyDataSetChanged();
    }

    public void removeItemById(int itemId) {
        if (items != null) {
            for (FetalListInfo i : items) {
                if (i.id == itemId) {
                    // Removes only the first record whose id matches. The break also stops the
                    // loop right after the removal, before the iterator is used again. The list is
                    // refreshed even when nothing matched.
                    items.remove(i);
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

}
