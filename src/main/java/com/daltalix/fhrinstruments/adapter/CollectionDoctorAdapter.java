/*
 * Shows a list of CollectionDocInfo entries as Item_CollectionDoc_View rows. Each row gets one
 * shared click listener and a text tag holding its position and id, so that listener can tell
 * which row was tapped. Rows get rounded backgrounds based on where they sit in the list.
 * setIsCollectionAtPositon flips one entry's flag and redraws. upData either replaces the list or
 * appends to it.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.CollectionDocInfo;
import com.daltalix.fhrinstruments.widget.Item_CollectionDoc_View;
import com.daltalix.fhrinstruments.widget.Item_CollectionDoc_View_;

import java.util.ArrayList;
import java.util.List;

public class CollectionDoctorAdapter extends BaseAdapter{

	private List<CollectionDocInfo> list;
	private Context context;
	/**
	 * Shared by every row; it is attached again on each bind.
	 */
	View.OnClickListener click;
	
	public CollectionDoctorAdapter(Context context,List<CollectionDocInfo> list, View.OnClickListener click){
		this.context = context;
		this.list =list;
		this.click = click;
		if(this.list == null){
			this.list = new ArrayList<CollectionDocInfo>();
		}
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public CollectionDocInfo getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item_CollectionDoc_View itemView;
		// A recycled TextView is not reused, because only Item_CollectionDoc_View can be cast, so
		// a fresh item view is created instead.
		if(convertView == null || convertView instanceof TextView){
			itemView = Item_CollectionDoc_View_.create(context);
			convertView = itemView;
		}else{
			itemView = (Item_CollectionDoc_View)convertView;
		}
		itemView.setViews(getItem(position));
		
		// The tag has the form "position,id": row 3 with id 17 gives "3,17", which the click
		// listener can split to find both.
		itemView.setTagForTv(position+","+getItem(position).id);
		itemView.setMyOnClickListener(click);
		// With 3 rows, row 0 gets the top shape, row 2 the bottom shape and row 1 plain white. A
		// single row gets the full rounded shape.
		if(list.size()>1){
			if(position == 0){
				itemView.setBackgroundResource(R.drawable.bg_rec_top);
			}else if(position+1 == list.size()){
				itemView.setBackgroundResource(R.drawable.bg_rec_bottom);
			}else{
				itemView.setBackgroundResource(R.color.white_color);
			}
		}else{
			itemView.setBackgroundResource(R.drawable.bg_rec_shape);
		}
		return convertView;
	}
	
	/**
	 * Changes the stored entry itself, so the new state survives rebinding.
	 */
	public void setIsCollectionAtPositon(int position,boolean b){
		list.get(position).isCollection = b;
		notifyDataSetChanged();
	}

	public void upData(List<CollectionDocInfo> dataList, boolean isFirst) {
		if(list == null){
			list = new ArrayList<CollectionDocInfo>();
		}
		
		// isFirst drops the old rows for a refresh; otherwise the new page is added after them.
		if(isFirst){
			list.clear();
		}
		list.addAll(dataList);
		notifyDataSetChanged();
	}
}
