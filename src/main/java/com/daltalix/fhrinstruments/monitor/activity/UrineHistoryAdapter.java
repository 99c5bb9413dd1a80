/*
 * List adapter for urine test history that holds UrineCheckTimeInfo records and builds one
 * ItemUrineHistory row for each record. Paged loads and deletions change the list through setItems
 * and removeItem, and both refresh the list view. setItems replaces the contents on page 1 and
 * appends on later pages.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.UrineCheckTimeInfo;
import com.daltalix.fhrinstruments.widget.viewgroup.ItemUrineHistory;
import com.daltalix.fhrinstruments.widget.viewgroup.ItemUrineHistory_;

import java.util.ArrayList;
import java.util.List;

/**
 * 尿检历史记录adapter
 */
public class UrineHistoryAdapter extends BaseAdapter{
    
    final UrineNewHistoryActivity activity;
    
    private Context context;
    
    private List<UrineCheckTimeInfo> items;
    
    public UrineHistoryAdapter(UrineNewHistoryActivity activity, Context context, List items){
        super();
        this.activity = activity;
        this.context = context;
        // The caller's list is kept as is, not copied, so setItems and removeItem also change that
        // list; a null list becomes a new empty list.
        this.items = items;
        if (this.items == null){
            this.items = new ArrayList();
        }
        
    }
    
    public int getCount(){
        return this.items == null ? 0 : this.items.size();
    }
    
    public UrineCheckTimeInfo getItemAt(int position){
        return this.items.get(position);
    }
    
    public long getItemId(int position){
        return (long)position;
    }
    
    public View getView(int position,View convertView,ViewGroup parent){
        ItemUrineHistory itemView;
        // A view that the list recycles is reused, and every recycled view is assumed to be an
        // ItemUrineHistory.
        if (convertView == null){
            convertView = ItemUrineHistory_.build(this.context);
            itemView = (ItemUrineHistory)convertView;
        }
        else{
            itemView = (ItemUrineHistory)convertView;
        }
        
        itemView.setViews(this.getItemAt(position));
        return convertView;
    }
    
    public void setItems(List<UrineCheckTimeInfo> list,int pageNo){
        if (this.items == null){
            this.items = new ArrayList();
        }
        
        // Page 1 starts over: loading pages 1, 2 and then 1 again leaves only page 1's records.
        if (pageNo == 1){
            this.items.clear();
        }
        this.items.addAll(list);
        this.notifyDataSetChanged();
    }
    
    public Object getItem(int position){
        return this.getItemAt(position);
    }
    
    public void removeItem(int position){
        if (this.items != null){
            this.items.remove(position);
            this.notifyDataSetChanged();
        }
        
    }
}
