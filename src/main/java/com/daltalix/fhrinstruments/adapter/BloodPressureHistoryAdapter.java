/*
 * Lists blood-pressure history records, one ItemBloodPressureHistory row each, and reuses recycled
 * rows. Records come in through the constructor and addRecords. addRecords either appends a page
 * or replaces the contents, then refreshes the list.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.BPHistoryInfo;
import com.daltalix.fhrinstruments.widget.ItemBloodPressureHistory;
import com.daltalix.fhrinstruments.widget.ItemBloodPressureHistory_;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureHistoryAdapter extends BaseAdapter{
    private Context context;
    private List<BPHistoryInfo> records;

    public BloodPressureHistoryAdapter(List<BPHistoryInfo> records, Context context){
        this.records = records;
        this.context = context;
        // Null input becomes an empty list, so getCount returns 0 instead of failing.
        if(this.records ==null){
            this.records = new ArrayList<BPHistoryInfo>();
        }
    }

    @Override
    public int getCount() {
        return this.records.size();
    }

    public BPHistoryInfo getRecord(int position){
        return records.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemBloodPressureHistory view;
        if(convertView==null){
            // A fresh row is built only when the list offers none to recycle; a recycled row is
            // reused as is and refilled below.
            view = ItemBloodPressureHistory_.build(context);
            convertView=view;
        }else{
            view = (ItemBloodPressureHistory_) convertView;
        }

        BPHistoryInfo value = getRecord(position);
        view.setView(value);
        return convertView;
    }

    public void addRecords(ArrayList<BPHistoryInfo> newRecords , boolean shouldClear){
        if(records ==null){
            records = new ArrayList<BPHistoryInfo>();
        }
        // With shouldClear true the new records replace the old ones; with false they go after
        // them, as when a further page is loaded.
        if(shouldClear){
            records.clear();
        }
        records.addAll(newRecords);

        notifyDataSetChanged();
    }
}
