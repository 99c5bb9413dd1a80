/*
 * A list adapter over oximeter records, shown through item views. Each view receives its whole
 * record and renders it with setMyText.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.OximeterRecord;
import com.daltalix.fhrinstruments.widget.Item_oximeter;
import com.daltalix.fhrinstruments.widget.Item_oximeter_;

import java.util.List;

/**
 * Latest oximeter records: time, average oxygen and pulse.
 */
public class OximeterAdapter extends BaseAdapter {
    /**
     * The list is kept by reference, not copied, so the caller's changes show only after the list
     * is redrawn.
     */
    private final List<OximeterRecord> records;
    private final Context context;

    public OximeterAdapter(List<OximeterRecord> records, Context context) {
        this.records = records;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return records == null ? 0 : records.size();
    }

    @Override
    public OximeterRecord getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The adapter reuses the recycled view only when it is an Item_oximeter and builds a new
        // one otherwise.
        Item_oximeter itemView = convertView instanceof Item_oximeter ? (Item_oximeter) convertView : Item_oximeter_.build(context);
        itemView.setMyText(getItem(position));
        return itemView;
    }
}
