/*
 * Popup list of CityInfo entries in a plain ArrayAdapter, with each row drawn from listview_item
 * and its text shown in item_name. listView is bound by ServiceTypePopView_ once pop_list is
 * inflated. Instances should therefore come from its build method, and setData must not be called
 * before that.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.CityInfo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 *@describtion 城市选择列表
 */
@EViewGroup(R.layout.pop_list)
public class ServiceTypePopView extends LinearLayout{
	@ViewById
	ListView listView;
	private Context context;
	ArrayAdapter<CityInfo> adapter;
	
	public ServiceTypePopView(Context context) {
		super(context);
		this.context = context;
	}
	
	/**
	 * First call creates the adapter over a copy of the given list. Later calls copy the new list
	 * into that adapter.
	 */
	public void setData(List<CityInfo> list){
		if (adapter == null){
			adapter = new ArrayAdapter<CityInfo>(context,R.layout.listview_item,R.id.item_name,new ArrayList<CityInfo>(list));
			listView.setAdapter(adapter);
		}else{
			adapter.clear();
			adapter.addAll(list);
			adapter.notifyDataSetChanged();
		}
		// Scrolls to the last entry. For an empty list getCount is 0, and max keeps the selection
		// at 0 instead of -1.
		listView.setSelection(Math.max(adapter.getCount() - 1, 0));
	}
	
	/**
	 * A null listener is ignored, which leaves any earlier listener in place.
	 */
	public void setOnitemClickListener(AdapterView.OnItemClickListener listener){
		if (listener != null){
			listView.setOnItemClickListener(listener);
		}
		
	}
	public int getListViewBottom(){
		return listView.getBottom();
	}
	
	public int getListViewTop(){
		return listView.getTop();
	}


}
