/*
 * Shows body temperature readings in a ListView, inflating item_temperature once per row and
 * keeping its three text views in a TemperatureViewHolder stored as the row's tag. Each bind shows
 * a shortened time, the average value with a ℃ sign, and a status label. The label's colour is
 * applied to both the label and the value. The list is used as given, so it must not be null.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.TemperatureInfo;

import java.util.ArrayList;

public class TemperatureAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private ArrayList<TemperatureInfo> temperatures;

    public TemperatureAdapter(Context context, ArrayList<TemperatureInfo> temperatures) {
        inflater = LayoutInflater.from(context);
        this.temperatures = temperatures;
    }

    @Override
    public int getCount() {
        return temperatures.size();
    }

    @Override
    public Object getItem(int position) {
        return getTemperature(position);
    }

    public TemperatureInfo getTemperature(int position) {
        return temperatures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TemperatureViewHolder holder;
        if (convertView==null){
            holder=new TemperatureViewHolder(this);
            convertView=inflater.inflate(R.layout.item_temperature,null);
            holder.dateText= (TextView) convertView.findViewById(R.id.date_text);
            holder.valueText= (TextView) convertView.findViewById(R.id.temperature_value_text);
            holder.stateText= (TextView) convertView.findViewById(R.id.status_text);
            convertView.setTag(holder);
        }else {
            holder= (TemperatureViewHolder) convertView.getTag();
        }
        TemperatureInfo info=getTemperature(position);
        // Keeps the first 16 characters of add_time, so a value shorter than 16 characters throws
        // StringIndexOutOfBoundsException.
        holder.dateText.setText(info.add_time.substring(0,16));
        holder.valueText.setText(info.average_value+"℃");
        // States 0 and 1 get the same normal label and grey; state 2 gets the high label and red
        // on both views. Colours are set in every listed case because the row may be recycled from
        // one in another state.
        switch (info.temperature_state){
            case 0:
                holder.stateText.setText("正常");
                holder.stateText.setTextColor(Color.parseColor("#A1A1A1"));
                holder.valueText.setTextColor(Color.parseColor("#A1A1A1"));
                break;
            case 1:
                holder.stateText.setText("正常");
                holder.stateText.setTextColor(Color.parseColor("#A1A1A1"));
                holder.valueText.setTextColor(Color.parseColor("#A1A1A1"));
                break;
            case 2:
                holder.stateText.setText("偏高");
                holder.stateText.setTextColor(Color.parseColor("#FA465B"));
                holder.valueText.setTextColor(Color.parseColor("#FA465B"));
                break;
        }
        return convertView;
    }
}
