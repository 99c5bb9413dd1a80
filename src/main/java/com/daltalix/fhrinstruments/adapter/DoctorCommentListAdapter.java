/*
 * Lists CommentsInfo entries in Itme_Comment_View rows, and the detail flag is handed to every
 * row. addFalseData appends one temporary entry at the end and sets isFalseData. The next upData
 * removes that last entry before it clears or appends any real data.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.CommentsInfo;
import com.daltalix.fhrinstruments.widget.Itme_Comment_View;
import com.daltalix.fhrinstruments.widget.Itme_Comment_View_;

import java.util.ArrayList;
import java.util.List;

public class DoctorCommentListAdapter extends BaseAdapter{

	private List<CommentsInfo> list;
	private Context context;
	/**
	 * True while the last entry in the list is the temporary one added by addFalseData.
	 */
	private boolean isFalseData;
	private boolean detail;
	
	public DoctorCommentListAdapter(Context context,List<CommentsInfo> list,boolean detail){
		this.context = context;
		this.list = list;
		this.detail = detail;
		if(this.list == null) {
			this.list = new ArrayList<CommentsInfo>();
		}
	}
	
	@Override
	public int getCount() {
		return list==null?0:list.size();
	}

	@Override
	public CommentsInfo getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Itme_Comment_View itemView;
		// A recycled TextView cannot be cast to the comment view, so a new one is built.
		if(convertView == null || convertView instanceof TextView){
			itemView = Itme_Comment_View_.newInstance(context);
			convertView = itemView;
		}else {
			itemView = (Itme_Comment_View)convertView;
		}
		itemView.setComment(getItem(position),detail);
		return convertView;
	}
	
	//isFirst 是否刷新
	public void upData(List<CommentsInfo> dataList,boolean isFirst){
		if(list == null){
			list = new ArrayList<CommentsInfo>();
		}
		// The temporary entry is removed before addAll, because removing the last entry afterwards
		// would drop a real comment. Only one entry is tracked: two addFalseData calls leave the
		// first one in the list.
		if(isFalseData){
			list.remove(list.size()-1) ;
			isFalseData = false;
		}
		// When isFirst is set, the clear also wipes any rows left from earlier pages.
		if(isFirst){
			list.clear();
		}
		list.addAll(dataList);
		notifyDataSetChanged();
	}
	
	/**
	 * Appends the entry and marks it so the next upData takes it back out.
	 */
	public void addFalseData(CommentsInfo data) {
		if(list == null){
			list = new ArrayList<CommentsInfo>();
		}
		list.add(data) ;
		isFalseData = true;
		notifyDataSetChanged();
	}
}
