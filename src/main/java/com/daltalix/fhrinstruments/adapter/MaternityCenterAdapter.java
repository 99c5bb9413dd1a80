/*
 * Lists MaternityCenterItemInfo entries as ItemMaternityCenterView rows. setItems empties the held
 * list and copies the new entries in, treating null as an empty list, then tells the list view to
 * redraw.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.MaternityCenterItemInfo;
import com.daltalix.fhrinstruments.widget.ItemMaternityCenterView;
import com.daltalix.fhrinstruments.widget.ItemMaternityCenterView_;

import java.util.ArrayList;
import java.util.List;

public class MaternityCenterAdapter extends BaseAdapter {

    private Context context;
    private List<MaternityCenterItemInfo> items;

    @Override
    public Object getItem(int position) {
        return getCenterItem(position);
    }

    public MaternityCenterAdapter(Context context, List<MaternityCenterItemInfo> items) {
        super();
        this.context = context;
        this.items = items;
        // Null becomes an empty list, so the later clear and addAll calls always have a list to
        // act on.
        if (this.items == null) {
            this.items = new ArrayList<MaternityCenterItemInfo>();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public MaternityCenterItemInfo getCenterItem(int position) {
        // There is no range guard here, so position must lie between zero and size minus one.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemMaternityCenterView item = null;
        if (item == null) {
            item = ItemMaternityCenterView_.build(context);
            convertView = item;
        } else {
            item = (ItemMaternityCenterView) convertView;
        }
        item.setView(getCenterItem(position));
        return convertView;
    }

    public void setItems(List<MaternityCenterItemInfo> items) {
        // Passing null clears every row rather than leaving the old ones.
        if (items == null) {
            items = new ArrayList<MaternityCenterItemInfo>();
        }
        // The list cleared here is the one given to the constructor, so whoever supplied it sees
        // it emptied and refilled too.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
