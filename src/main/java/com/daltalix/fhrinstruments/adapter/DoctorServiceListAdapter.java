/*
 * Lists DoctorServiceInfo entries in Itme_Service_View rows, and the detail flag is passed to
 * every row. addFalseData appends one temporary entry and sets isFalseData. The next upData
 * removes it before refreshing (isFirst) or appending. getServiceList exposes the backing list
 * itself rather than a copy.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.DoctorServiceInfo;
import com.daltalix.fhrinstruments.widget.Itme_Service_View;
import com.daltalix.fhrinstruments.widget.Itme_Service_View_;

import java.util.ArrayList;
import java.util.List;

public class DoctorServiceListAdapter extends BaseAdapter{

	private List<DoctorServiceInfo> list;
	private Context context;
	/**
	 * True while the last entry is the temporary one added by addFalseData.
	 */
	private boolean isFalseData;
	private boolean detail;
	
	public DoctorServiceListAdapter(Context context,List<DoctorServiceInfo> list,boolean detail){
		this.context = context;
		this.list = list;
		this.detail = detail;
		if(this.list == null) {
			this.list = new ArrayList<DoctorServiceInfo>();
		}
	}
	
	@Override
	public int getCount() {
		return list==null?0:list.size();
	}
	
	/**
	 * Returns the adapter's own list: a caller that edits it changes what is shown, but nothing
	 * redraws until notifyDataSetChanged is called.
	 */
	public List<DoctorServiceInfo> getServiceList(){
		return list;
	}

	@Override
	public DoctorServiceInfo getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Itme_Service_View itemView;
		// A TextView convertView cannot be cast to the service view, so a new one is created.
		if(convertView == null || convertView instanceof TextView){
			itemView = Itme_Service_View_.build(context);
			convertView = itemView;
		}else {
			itemView = (Itme_Service_View)convertView;
		}
		
		itemView.setViews(getItem(position),detail);
		
		return convertView;
	}
	
	//isFirst 是否刷新
	public void upData(List<DoctorServiceInfo> dataList,boolean isFirst){
		if(list == null){
			list = new ArrayList<DoctorServiceInfo>();
		}
		// The temporary entry is removed first, while it is still the last element; doing this
		// after addAll would remove a real service.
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
	 * Appends the entry and sets the flag so that upData takes it back out.
	 */
	public void addFalseData(DoctorServiceInfo data) {
		if(list == null){
			list = new ArrayList<DoctorServiceInfo>();
		}
		list.add(data) ;
		isFalseData = true;
		notifyDataSetChanged();
	}
}
