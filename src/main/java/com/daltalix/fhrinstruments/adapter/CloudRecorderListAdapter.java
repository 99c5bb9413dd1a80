/*
 * Backs an Android list with CloudRecorderInfo rows, writing each row's title, add time, average
 * rate and type into an Item_Recorder_View. The adapter keeps the list the caller passes in, or an
 * empty list if that is null. upData, addData and removePosition all change that list in place and
 * then call notifyDataSetChanged so the list view redraws.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.CloudRecorderInfo;
import com.daltalix.fhrinstruments.widget.Item_Recorder_View;
import com.daltalix.fhrinstruments.widget.Item_Recorder_View_;

import java.util.ArrayList;
import java.util.List;

public class CloudRecorderListAdapter extends BaseAdapter{
	
	List<CloudRecorderInfo> recorderlist;
	Context context;
	
	/**
	 * A null list is swapped for an empty ArrayList, so getCount returns 0 instead of throwing and
	 * later calls can add to the list.
	 */
	public CloudRecorderListAdapter(Context context,List<CloudRecorderInfo> recorderlist){
		this.context = context;
		this.recorderlist = recorderlist;
		if(this.recorderlist == null){
			this.recorderlist = new ArrayList<CloudRecorderInfo>();
		}
	}

	@Override
	public int getCount() {
		return recorderlist.size();
	}

	@Override
	public CloudRecorderInfo getItem(int position) {
		return recorderlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row's index, so after removePosition every later row's id drops by one.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item_Recorder_View view;
		// A recycled convertView is cast straight back to Item_Recorder_View, which works because
		// this adapter only ever hands out that view type.
		if(convertView == null) {
			view = Item_Recorder_View_.build(context);
			convertView = view;
		} else {
			view = (Item_Recorder_View)convertView;
		}
		
		view.setTimeText(getItem(position).title, getItem(position).add_time);
		
		view.setAverageFHR(getItem(position).average_rate);
		
		view.setFhrMode(getItem(position).type);
		
		return convertView;
	}
	
	/**
	 * Replaces the whole contents, for example after a reload; a null argument makes addAll throw
	 * after the clear has already emptied the list.
	 */
	public void upData(List<CloudRecorderInfo> recorderlist){
		this.recorderlist.clear();
		this.recorderlist.addAll(recorderlist);
		notifyDataSetChanged();
	}
	
	/**
	 * Appends a further batch after the existing rows without clearing them.
	 */
	public void addData(List<CloudRecorderInfo> recorderlist){
		this.recorderlist.addAll(recorderlist);
		notifyDataSetChanged();
	}
	
	/**
	 * An index outside 0..size-1 throws IndexOutOfBoundsException before any redraw.
	 */
	public void removePosition(int position){
		recorderlist.remove(position);
		notifyDataSetChanged();
	}
}
