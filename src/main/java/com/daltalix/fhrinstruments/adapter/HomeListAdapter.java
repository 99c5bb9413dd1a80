/*
 * Renders a mixed list in which each element is either a HomeTitleInfo heading or a ChannelNews
 * entry, and picks the row view by the element's runtime type. A recycled view is reused only when
 * it is of the class the current element needs. setItems refills the contents and notifies the
 * list.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.HomeChannelNews.ChannelNews;
import com.daltalix.fhrinstruments.bean.response.HomeTitleInfo;
import com.daltalix.fhrinstruments.bean.response.ItemHomeListView;
import com.daltalix.fhrinstruments.bean.response.ItemHomeListView_;
import com.daltalix.fhrinstruments.widget.ItemHomeListViewTitle;
import com.daltalix.fhrinstruments.widget.ItemHomeListViewTitle_;

import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends BaseAdapter{
	/**
	 * Holds both element types as plain Objects, which getView tells apart with instanceof.
	 */
	private List<Object> items;
	private Context context;

	public HomeListAdapter(List<Object> items, Context context) {
		super();
		this.items = items;
		this.context = context;
		if(this.items == null){
			this.items = new ArrayList<Object>();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(getItem(position) instanceof HomeTitleInfo){
			ItemHomeListViewTitle titleView;
			// The list may hand back a news row where a heading is due, so the instanceof check
			// forces a fresh build in that case.
			if(convertView != null && convertView instanceof ItemHomeListViewTitle){
				titleView = (ItemHomeListViewTitle)convertView;
			}else{
				convertView = titleView = ItemHomeListViewTitle_.build(context);
			}
			titleView.setView((HomeTitleInfo)getItem(position));
		} else if (getItem(position) instanceof ChannelNews) {
			ItemHomeListView homeListView;
			if(convertView != null && convertView instanceof ItemHomeListView){
				homeListView = (ItemHomeListView)convertView;
			}else{
				convertView = homeListView = ItemHomeListView_.build(context);
			}
			homeListView.setView((ChannelNews)getItem(position));
		}
		return convertView;
	}

	public void setItems(List<Object> items) {
		if(items == null || items.size() < 0)return;
		// Clears and refills the list held since construction rather than keeping the argument.
		// That is the caller's original list unless null was passed, so the caller sees it change
		// too.
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}
	
}
