/*
 * Lists DoctorInfo entries in Item_Doctors rows, giving each row 8 pixels of bottom padding.
 * addFalseData appends one temporary entry at the end and sets isFalseData. The next upData
 * removes it before clearing for a refresh (isFirst) or appending the new data.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.DoctorInfo;
import com.daltalix.fhrinstruments.widget.Item_Doctors;
import com.daltalix.fhrinstruments.widget.Item_Doctors_;

import java.util.ArrayList;
import java.util.List;

public class DoctorListAdapter extends BaseAdapter{

	private List<DoctorInfo> list;
	private Context context;
	/**
	 * True while the final list entry is the temporary one from addFalseData.
	 */
	private boolean isFalseData;
	
	public DoctorListAdapter(Context context,List<DoctorInfo> list){
		this.context = context;
		this.list = list;
		if(this.list == null) {
			this.list = new ArrayList<DoctorInfo>();
		}
	}
	
	@Override
	public int getCount() {
		return list==null?0:list.size();
	}

	@Override
	public DoctorInfo getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item_Doctors itemView;
		// Only a recycled Item_Doctors is reused; a null or TextView convertView gets a new item
		// view.
		if(convertView == null || convertView instanceof TextView){
			itemView = Item_Doctors_.build(context);
			convertView = itemView;
		}else {
			itemView = (Item_Doctors)convertView;
		}
		itemView.setDoctorListInfo(getItem(position));
		// Padding is set on every bind, so recycled views keep the same 8-pixel bottom gap.
		itemView.setPadding(0, 0, 0, 8);
		return convertView;
	}
	
	//isFirst 是否刷新
	public void upData(List<DoctorInfo> dataList,boolean isFirst){
		if(list == null){
			list = new ArrayList<DoctorInfo>();
		}
		// This removal has to come before addAll, because once new rows are appended the last
		// entry is a real doctor.
		if(isFalseData){
			list.remove(list.size()-1) ;
			isFalseData = false;
		}
		if(isFirst){
			list.clear();
		}
		list.addAll(dataList);
		notifyDataSetChanged();
	}
	
	/**
	 * Only the latest temporary entry is tracked, so upData removes exactly one entry from the
	 * end.
	 */
	public void addFalseData(DoctorInfo data) {
		if(list == null){
			list = new ArrayList<DoctorInfo>();
		}
		list.add(data) ;
		isFalseData = true;
		notifyDataSetChanged();
	}
}
