/*
 * A list adapter over oximeter history records. Each row is an Item_oximeter_record view that
 * renders the whole record it is given through setMyText.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.OximeterRecord;
import com.daltalix.fhrinstruments.widget.Item_oximeter_record;
import com.daltalix.fhrinstruments.widget.Item_oximeter_record_;

import java.util.List;

/**
 * Oximeter history: time, duration, average oxygen and pulse of each record.
 */
public class OximeterRecordAdapter extends BaseAdapter {
    /**
     * The caller's list is used as given, so any edits to it appear only after the list redraws.
     */
    private final List<OximeterRecord> records;
    private final Context context;

    public OximeterRecordAdapter(List<OximeterRecord> records, Context context) {
        this.records = records;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list yields no rows.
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
        // A recycled view of the right type is reused; any other view, including null, is replaced
        // with a new one.
        Item_oximeter_record itemView = convertView instanceof Item_oximeter_record ? (Item_oximeter_record) convertView : Item_oximeter_record_.build(context);
        itemView.setMyText(getItem(position));
        return itemView;
    }
}
