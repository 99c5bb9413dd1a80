/*
 * Lists FetalListInfo entries in Item_FetalMoveMent_View rows, passing each row its position along
 * with the entry. The constructor creates one FetalListInfo, fetal, but does not add it to the
 * list. initFirst, and upData with isFirst, reset the list so that fetal is row 0, ahead of any
 * loaded data. delete removes by position and redraws.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.FetalListInfo;
import com.daltalix.fhrinstruments.widget.Item_FetalMoveMent_View;
import com.daltalix.fhrinstruments.widget.Item_FetalMoveMent_View_;

import java.util.ArrayList;
import java.util.List;

public class FetalMoveListAdapter extends BaseAdapter{

	private List<FetalListInfo> list;
	private Context context;
	/**
	 * The same instance is put back at row 0 on every refresh, so any changes made to it carry
	 * over between refreshes.
	 */
	private FetalListInfo fetal;
	
	public FetalMoveListAdapter(Context context,List<FetalListInfo> list){
		this.context = context;
		this.list = list;
		if(this.list == null) {
			this.list = new ArrayList<FetalListInfo>();
		}
		
		fetal = new FetalListInfo();
	}
	
	@Override
	public int getCount() {
		return list==null?0:list.size();
	}

	@Override
	public FetalListInfo getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item_FetalMoveMent_View itemView;
		// Any recycled view is reused with a direct cast; no TextView check is done here.
		if(convertView == null){
			itemView = Item_FetalMoveMent_View_.create(context);
			convertView = itemView;
		}else {
			itemView = (Item_FetalMoveMent_View_)convertView;
		}
		
		FetalListInfo postIntroductInfo = getItem(position);
		itemView.setFetalInfo(postIntroductInfo,position);
		return convertView;
	}
	
	//isFirst 是否刷新
	public void upData(List<FetalListInfo> dataList,boolean isFirst){
		if(list == null){
			list = new ArrayList<FetalListInfo>();
		}
		
		// A refresh gives [fetal, data...]: loading 3 entries yields 4 rows, with fetal at
		// position 0. Without isFirst the new data is simply appended.
		if(isFirst){
			list.clear();
			list.add(fetal);
		}
		
		list.addAll(dataList);
		notifyDataSetChanged();
	}
	
	/**
	 * Resets the list to only the fetal row, for example before any data has loaded.
	 */
	public void initFirst(){
		if(list == null){
			list = new ArrayList<FetalListInfo>();
		}
		list.clear();
		list.add(fetal);
		notifyDataSetChanged();
	}
	
	/**
	 * Position 0 is the fetal row once initFirst or a refreshing upData has run, so deleting
	 * position 0 removes it.
	 */
	public void delete(int position) {
		if(list != null) {
			list.remove(position);
			notifyDataSetChanged();
		}
	}
}
