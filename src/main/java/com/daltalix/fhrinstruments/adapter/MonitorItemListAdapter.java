/*
 * A list adapter over monitoring application rows. Each row shows the hospital name, the
 * monitoring time and the project text. The adapter keeps its own list, which upData replaces or
 * extends and delete shrinks; each of these redraws the list at once. Every row's check button
 * carries its current position as an Integer tag and shares one click listener, so the listener
 * finds the row through that tag.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.MonitorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Remote monitoring applications: hospital, time and projects. The check button of each row goes
 * to the listener with the row's position as its Integer tag.
 */
public class MonitorItemListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The adapter holds its own list, so later changes to the caller's list do not show up here.
     */
    private final List<MonitorInfo> list = new ArrayList<MonitorInfo>();
    private final View.OnClickListener listener;

    public MonitorItemListAdapter(Context context, List<MonitorInfo> list, View.OnClickListener listener) {
        this.context = context;
        // A null list in the constructor leaves the adapter empty.
        if (list != null) {
            this.list.addAll(list);
        }
        this.listener = listener;
    }

    /**
     * isFirst replaces the rows; otherwise the new rows are appended.
     */
    public void upData(List<MonitorInfo> data, boolean isFirst) {
        if (isFirst) {
            list.clear();
        }
        // The data argument must not be null, because addAll throws on null.
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void delete(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MonitorInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflation happens only for a new row; recycled rows are refilled.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_monitor_list, parent, false);
        }
        MonitorInfo info = getItem(position);
        ((TextView) convertView.findViewById(R.id.monitor_hospital)).setText(info.hospitalName);
        ((TextView) convertView.findViewById(R.id.monitor_time)).setText(info.monitor_time);
        ((TextView) convertView.findViewById(R.id.monitor_projects)).setText(info.rmProjectStr);
        View checkButton = convertView.findViewById(R.id.monitor_check);
        // The tag is set on every bind because a recycled row still carries the position of the
        // row it showed before.
        checkButton.setTag(Integer.valueOf(position));
        checkButton.setOnClickListener(listener);
        return convertView;
    }
}
